/*
 * Describes one purchase inside RestorePurchasesRequest; token and packageName are required, while
 * subscriptionId and productId may each be null.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class SendPurchaseRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("subscription_id")
    val subscriptionId: String?,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("acknowledged")
    val acknowledged: Boolean,
    @SerializedName("package_name")
    val packageName: String
)
