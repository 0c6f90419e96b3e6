package app.di

import org.koin.core.parameter.ParametersHolder
import androidx.work.WorkManager

import app.domain.interactors.PushTokenSyncAction
import org.koin.core.scope.Scope

/**
 * Builds a PushTokenSyncAction from the scope's WorkManager instance; no parameters.
 */
object PushTokenSyncActionFactory : (Scope, ParametersHolder) -> PushTokenSyncAction {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PushTokenSyncAction {
		return PushTokenSyncAction(
				scope.get()
		)
	}

}
