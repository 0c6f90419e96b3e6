/*
 * A Koin definition that builds TimeViewModel with only an AnalyticsManager from the scope; it
 * expects no per-screen parameters.
 */
package app.di

import app.onboarding.time.TimeViewModel
import app.analytics.AnalyticsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TimeViewModelFactory : Function2<Scope, ParametersHolder, TimeViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TimeViewModel {
        return TimeViewModel(
            analyticsManager = p1.get<AnalyticsManager>(),
        )
    }
}
