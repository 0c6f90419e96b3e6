package app.product.model

import android.app.Activity
import android.content.Intent
import com.huawei.hms.support.api.client.Status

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
    /** The result of the store's sign-in screen, started when the store needs its user. */
    fun onSignInResult(resultCode: Int, intent: Intent?)
    /** The store's pending screen (sign-in or checkout) that PurchaseProcessingActivity starts. */
    var resolutionStatus: Status
}
