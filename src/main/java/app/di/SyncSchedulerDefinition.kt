/*
 * Koin definition that builds an UpdateUserPropertiesScheduler from a single scope lookup typed by
 * its constructor parameter; caller parameters are not read.
 */
package app.di

import app.domain.interactors.UpdateUserPropertiesScheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncSchedulerDefinition : (Scope, ParametersHolder) -> UpdateUserPropertiesScheduler {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UpdateUserPropertiesScheduler {
        return UpdateUserPropertiesScheduler(scope.get())
    }
}
