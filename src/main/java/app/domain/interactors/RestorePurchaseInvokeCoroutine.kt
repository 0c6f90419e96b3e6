/*
 * Pairs a user session interactor with a set of purchases; invoking it has the interactor's user
 * repository restore them and returns that Boolean.
 */
package app.domain.interactors

import app.product.model.Purchase

class RestorePurchaseInvokeCoroutine(
  private val interactor: UserSessionInteractor,
  private val params: Set<Purchase>
) {
  suspend operator fun invoke(): Boolean {
    return interactor.userRepository.restorePurchases(params)
  }
}
