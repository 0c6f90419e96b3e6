/*
 * Handles a completed purchase: it signs up with the purchases, which sets wasPurchaseMade, then
 * raises purchaseSuccess.
 */
package app.onboarding.viewmodel

import app.product.model.Purchase

internal class PurchaseMadeAction(
        private val root: ObRootViewModel,
        private val purchasedSet: Set<Purchase>
) {
    suspend operator fun invoke() {
        root.signUp(purchaseSet = purchasedSet)
        root.purchaseSuccess.value = Unit
    }
}
