/*
 * Koin definition for ObTagsArticlesViewModel, resolving AnalyticsManager and then
 * GetTagsByTypeInteractor from the scope in constructor order; a missing definition for either
 * throws, and parameters are ignored.
 */
package app.di

import app.domain.interactors.GetTagsByTypeInteractor
import app.onboarding.tags.ObTagsArticlesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsManager

object ObTagsArticlesViewModelDefinition : Function2<Scope, ParametersHolder, ObTagsArticlesViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ObTagsArticlesViewModel = ObTagsArticlesViewModel(
            p1.get<AnalyticsManager>(),
            p1.get<GetTagsByTypeInteractor>())
}
