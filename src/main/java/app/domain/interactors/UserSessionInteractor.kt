package app.domain.interactors

import app.data.repository.UserRepository
import app.product.model.Purchase

class UserSessionInteractor constructor(val userRepository: UserRepository) {

    /**
     * Restores the given purchases on the server; true when the server returned a user for them.
     */
    suspend fun restore(purchases: Set<Purchase>): Boolean = RestorePurchaseInvokeCoroutine(this, purchases)()

    suspend operator fun invoke(purchases: Set<Purchase>): Boolean = restore(purchases)
}
