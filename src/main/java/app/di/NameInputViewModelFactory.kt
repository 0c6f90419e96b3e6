/*
 * A Koin definition that gives NameInputViewModel its AnalyticsManager from the scope; it reads no
 * runtime parameters from the holder.
 */
package app.di

import app.onboarding.name.NameInputViewModel
import app.analytics.AnalyticsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NameInputViewModelFactory : Function2<Scope, ParametersHolder, NameInputViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NameInputViewModel {
        return NameInputViewModel(
            analyticsManager = p1.get<AnalyticsManager>(),
        )
    }
}
