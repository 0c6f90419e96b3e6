/*
 * Restores the chosen purchases and, when at least one restore succeeds, signs the user up with
 * them. purchaseSuccess fires whenever the call finishes without throwing.
 */
package app.onboarding.viewmodel

import app.product.model.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import learn.english.lango.huawei.R
import learn.english.lango.utils.exceptions.AppException

class RestorePurchasesContinuation(
    private val viewModel: ObRootViewModel,
    private val selectedProducts: Set<Purchase>,
    private val screenId: String,
) {
    suspend operator fun invoke() {
        // An empty set throws before any state changes, so nothing is restored or logged.
        if (selectedProducts.isEmpty()) {
            throw AppException(R.string.paywall_restore_no_subscriptions)
        }

        // The flag is set before restoring and stays true even if restore returns false.
        viewModel.signUpParams.value = viewModel.signUpParams.value?.copy(wasPurchaseMade = true)
        val anyPurchaseRestored = withContext(Dispatchers.Default) {
            viewModel.restorePurchase.restore(selectedProducts)
        }

        selectedProducts.forEach {
            viewModel.analyticsManager.log(
                "unlock__any_plan__restore",
                mapOf("product" to it.id, "screen" to screenId),
            )
        }

        if (anyPurchaseRestored) {
            viewModel.signUp(selectedProducts)
        }

        viewModel.purchaseSuccess.value = Unit
    }
}
