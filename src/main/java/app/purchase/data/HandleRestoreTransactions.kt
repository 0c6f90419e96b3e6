/*
 * Rebuilds purchases for restore, consuming each consumable one first and pairing every entry with
 * the sku id at the same index.
 */
package app.purchase.data

import app.purchases.await
import app.product.model.ProductType
import app.product.model.Purchase

class HandleRestoreTransactions(
    private val dataSource: BillingManagerImpl,
    private val purchases: List<String>,
    private val skuIds: List<String>
) {
    suspend operator fun invoke(): List<Purchase> = purchases.mapIndexed { i, skuId ->
        val productType = dataSource.parseProductType(skuId)

        when (productType) {
            ProductType.CONSUMABLE -> BillingManagerImpl.consumePurchase(dataSource, skuId).await()
            else -> Unit
        }

        // skuIds must be at least as long as purchases, or indexing throws.
        dataSource.buildPurchase(skuId, skuIds[i], productType)
    }
}
