/*
 * Builds an InAppPaymentsViewModel for Koin from a payment type passed at lookup time plus six
 * dependencies resolved from the current scope.
 */
package app.di

import app.analytics.AnalyticsManager
import app.domain.interactors.InAppPaymentTypeProvider
import app.domain.interactors.OnboardingRepositoryWrapper
import app.domain.interactors.UserContentFlowProvider
import app.domain.interactors.UserSessionInteractor
import app.domain.interactors.ValidatePurchaseInteractor
import app.payments.inapp.InAppPaymentsViewModel
import learn.english.lango.presentation.payments.model.InAppPaymentType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The InAppPaymentType must be the first lookup parameter because destructuring reads parameter
 * one. It goes to the constructor ahead of the resolved interactors and analytics manager.
 */
internal val InAppPaymentPresenterFactory: Scope.(ParametersHolder) -> InAppPaymentsViewModel = { (inAppPaymentType: InAppPaymentType) ->
    InAppPaymentsViewModel(inAppPaymentType, get<ValidatePurchaseInteractor>(), get<UserSessionInteractor>(), get<AnalyticsManager>(), get<OnboardingRepositoryWrapper>(), get<UserContentFlowProvider>(), get<InAppPaymentTypeProvider>())
}
