package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import androidx.work.WorkManager

import app.domain.interactors.WodsSyncAction

/**
 * Wraps the instance resolved for WorkManager; parameters go unused.
 */
object ApiServiceDefinition : (Scope, ParametersHolder) -> WodsSyncAction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WodsSyncAction {
        return WodsSyncAction(
            scope.get()
        )
    }
}
