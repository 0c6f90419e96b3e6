/*
 * A Koin definition for WeekdaysViewModel that resolves a selection data mapper, the
 * AnalyticsManager and a getItems dependency from the scope, and takes no runtime parameters.
 */
package app.di

import app.onboarding.weekdays.WeekdaysViewModel
import app.analytics.AnalyticsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WeekdaysViewModelFactory : Function2<Scope, ParametersHolder, WeekdaysViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WeekdaysViewModel {
        return WeekdaysViewModel(
            selectionDataMapper = p1.get(),
            analyticsManager = p1.get<AnalyticsManager>(),
            getItems = p1.get(),
        )
    }
}
