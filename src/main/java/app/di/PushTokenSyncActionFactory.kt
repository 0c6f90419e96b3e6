package app.di

import app.domain.interactors.PushTokenSyncAction
import org.koin.core.scope.Scope

/**
 * Builds a PushTokenSyncAction from the scope's i0.c0.x instance; no parameters.
 */
object PushTokenSyncActionFactory : (Scope, q0.c.c.j.a) -> PushTokenSyncAction {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): PushTokenSyncAction {
		return PushTokenSyncAction(
				scope.get<i0.c0.x>()
		)
	}

}
