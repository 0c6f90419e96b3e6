/*
 * A Koin definition for FavoriteSelectionViewModel that combines an ObScreen supplied by the
 * caller with three dependencies resolved from the scope.
 */
package app.di

import app.onboarding.favorite.FavoriteSelectionViewModel
import app.analytics.AnalyticsManager
import learn.english.lango.domain.model.ObScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ObScreenPresenterFactory : Function2<Scope, ParametersHolder, FavoriteSelectionViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FavoriteSelectionViewModel {
        // The ObScreen must be the first value passed in parametersOf at injection time. If the
        // first parameter is missing or has a different type, component1 fails.
        val obScreen = p2.component1<ObScreen>()
        return FavoriteSelectionViewModel(
            screen = obScreen,
            selectionDataMapper = p1.get(),
            analyticsManager = p1.get<AnalyticsManager>(),
            getFavoriteItemsToSelectByScreen = p1.get(),
        )
    }
}
