package app.product.model

import android.app.Activity
import android.content.Intent

/**
 * Query and purchase calls suspend; connection ending and activity result callbacks are plain
 * calls.
 */
interface BillingManager {
    suspend fun isConnected(): Boolean
    suspend fun queryProductInfo(skuIds: Set<String>): List<ProductInfo>
    suspend fun queryPurchases(productType: ProductType): List<Purchase>
    suspend fun purchase(activity: Activity, productId: String): List<Purchase>
    fun endConnection()
    fun onPurchaseResult(requestCode: Int, data: Intent?)
    fun onActivityResult(requestCode: Int, data: Intent?)
}
