/*
 * Loads product details into a BillingViewModel: it queries billingManager for the view model's
 * productIds, stores the sorted results in productInfos and publishes them as PurchaseData to
 * productsData. Subscriptions become SubscriptionData and every other type becomes InAppData, with
 * the mapping done on Dispatchers.Default.
 */
package app.payments

import app.product.model.InAppData
import app.product.model.ProductType
import app.product.model.SubscriptionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadProductsCoroutine(
    private val viewModel: BillingViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.billingManager.isConnected()
        // Keep the products in the order of the requested ids
        val newData =
            viewModel.billingManager.queryProductInfo(viewModel.productIds)
                .sortedBy { viewModel.productIds.indexOf(it.productId) }
        viewModel.productInfos.addAll(newData)

        val mappedProducts =
            withContext(Dispatchers.Default) { newData.map { p1 -> if (p1.type == ProductType.SUBSCRIPTION) SubscriptionData(p1) else InAppData(p1) } }
        // LiveData.setValue must run on the main thread, and withContext returns to the caller's
        // dispatcher before this line runs.
        viewModel.productsData.setValue(mappedProducts)
    }
}
