/*
 * A Koin definition that supplies SelectionViewModel with the AnalyticsManager from the scope, the
 * same way the name, time and weekdays view model factories do.
 */
package app.di

import app.onboarding.selection.SelectionViewModel
import app.analytics.AnalyticsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectionViewModelFactory : Function2<Scope, ParametersHolder, SelectionViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SelectionViewModel {
        return SelectionViewModel(
            analyticsManager = p1.get<AnalyticsManager>(),
        )
    }
}
