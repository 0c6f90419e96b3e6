/*
 * Request body that groups SendPurchaseRequest entries; purchases is sent under the key
 * subscriptions, products under products.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class RestorePurchasesRequest(
    @SerializedName("subscriptions")
    val purchases: List<SendPurchaseRequest>,
    @SerializedName("products")
    val products: List<SendPurchaseRequest>
)
