/*
 * Koin definition that builds an AnalyticsUserPropertiesScheduler, passing it the single
 * dependency the scope resolves for its constructor parameter type.
 */
package app.di

import app.domain.interactors.AnalyticsUserPropertiesScheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScheduleDefinition : (Scope, ParametersHolder) -> AnalyticsUserPropertiesScheduler {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AnalyticsUserPropertiesScheduler {
        return AnalyticsUserPropertiesScheduler(scope.get())
    }
}
