/*
 * Koin definition assembling GdprViewModel from four scope lookups, resolved in
 * constructor-argument order; the first type without a definition stops creation with an
 * exception, and p2 is ignored.
 */
package app.di

import app.domain.interactors.ClearSessionInteractor
import app.domain.interactors.OnboardingRepositoryHolder
import app.domain.interactors.SyncTagsScheduler2
import app.gdpr.GdprViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsManager

object GdprViewModelDefinition : Function2<Scope, ParametersHolder, GdprViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GdprViewModel = GdprViewModel(
            p1.get<AnalyticsManager>(),
            p1.get<OnboardingRepositoryHolder>(),
            p1.get<SyncTagsScheduler2>(),
            p1.get<ClearSessionInteractor>())
}
