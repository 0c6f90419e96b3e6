package app.domain.interactors

import app.data.repository.UserRepository
import app.product.model.Purchase

class UserSessionInteractor constructor(val userRepository: UserRepository) {

    /**
     * Restores the given purchases on the server. When the server returns their user, it is stored
     * and the answer is false; true means no user came back and the caller goes on with the
     * purchases (validates them, or signs up with them).
     */
    suspend fun restore(purchases: Set<Purchase>): Boolean = RestorePurchaseInvokeCoroutine(this, purchases)()

    suspend operator fun invoke(purchases: Set<Purchase>): Boolean = restore(purchases)
}
