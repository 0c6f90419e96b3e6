/*
 * Converts a store Purchase into the request that reports it, tagging it with the application id
 * given at construction.
 */
package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import api.model.SendPurchaseRequest
import app.product.model.ProductType
import app.product.model.Purchase

class PurchaseToApiMapper(private val applicationId: String) : Mapper<@JvmWildcard Purchase, @JvmWildcard SendPurchaseRequest> {

    override suspend fun map(purchase: @JvmWildcard Purchase): SendPurchaseRequest = toPurchase(purchase)

    fun toPurchase(purchase: Purchase): SendPurchaseRequest {
        // This flag decides where the purchase id goes: it fills exactly one of subscriptionId or
        // productId, and the other stays null.
        val isSubscription = purchase.productType == ProductType.SUBSCRIPTION

        // A missing token is sent as an empty string rather than null.
        return SendPurchaseRequest(
            token = purchase.token ?: "",
            subscriptionId = if (isSubscription) purchase.id else null,
            productId = if (!isSubscription) purchase.id else null,
            acknowledged = purchase.acknowledged,
            packageName = applicationId
        )
    }
}
