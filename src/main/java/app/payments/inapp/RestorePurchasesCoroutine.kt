/*
 * Restores earlier purchases for the paywall and logs the restore. It also wraps the restore as a
 * suspend block that a host can run in a coroutine scope.
 */
package app.payments.inapp

import app.product.model.Purchase
import kotlinx.coroutines.CoroutineScope
import learn.english.lango.huawei.R
import learn.english.lango.utils.exceptions.AppException

suspend fun InAppPaymentsViewModel.restorePurchases(purchases: Set<Purchase>) {
    // An empty set throws AppException with the no-subscriptions string, so nothing is restored or
    // logged.
    if (purchases.isEmpty()) {
        throw AppException(R.string.paywall_restore_no_subscriptions)
    }
    // Validation through purchase() starts only when the restore interactor returns true, and its
    // Job is not joined here.
    if (restorePurchaseInteractor.invoke(purchases)) {
        purchase(purchases)
    }
    // One event is logged for each purchase whatever the restore result, tagged with the paywall
    // type's name.
    for (androidPurchase in purchases) {
        analyticsManager.logEvent(
            "unlock__any_plan__restore",
            mapOf(
                "product" to androidPurchase.productId,
                "screen" to inAppPaymentType.name
            )
        )
    }
}

/** [restorePurchases] as the block the paywall host runs on its view model. */
class RestorePurchasesCoroutine(
    private val viewModel: InAppPaymentsViewModel,
    private val purchases: Set<Purchase>
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = viewModel.restorePurchases(purchases)
}
