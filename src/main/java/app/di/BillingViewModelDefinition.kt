package app.di

import app.analytics.AnalyticsManager
import app.payments.BillingViewModel
import learn.english.lango.presentation.payments.model.InAppPaymentTrigger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A paywall's view model: the paywall hands in its screen name, the product ids it sells and the
 * trigger that opened it (null in onboarding).
 */
internal object BillingViewModelDefinition : (Scope, ParametersHolder) -> BillingViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BillingViewModel {
        val (screenName: String, productIds: Set<String>, trigger: InAppPaymentTrigger?) = parameters
        return BillingViewModel(screenName, productIds, trigger, scope.get(), scope.get<AnalyticsManager>())
    }
}
