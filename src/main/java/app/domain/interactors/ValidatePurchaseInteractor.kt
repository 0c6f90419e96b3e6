/*
 * Passes a set of purchases to the user repository for validation, on the caller's own dispatcher.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import app.product.model.Purchase

class ValidatePurchaseInteractor(private val userRepository: UserRepository) {
    suspend operator fun invoke(purchases: Set<Purchase>) {
        userRepository.validatePurchases(purchases)
    }
}
