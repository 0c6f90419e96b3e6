package app.product.model

/**
 * storeId, orderId and productType are non-null; token and transaction fields may be absent.
 */
data class Purchase(
    val storeId: String,
    val id: String?,
    val orderId: String,
    val token: String?,
    val productType: ProductType,
    val transactionData: String?,
    val transactionDataSignature: String?,
    val acknowledged: Boolean
)
{
    /** The store's product id, which the loaded products are matched by. */
    val productId: String get() = storeId
    val purchaseToken: String? get() = token
}

/**
 * Builds the purchase from the store's data under the store's names: [productIds] is the store's
 * product id, [productId] the id the backend is sent (the subscription's own id for a subscription).
 */
fun Purchase(
    isAcknowledged: Boolean,
    productIds: String,
    productId: String?,
    orderId: String,
    purchaseToken: String?,
    productType: ProductType,
    purchaseData: String?,
    signature: String?
) = Purchase(productIds, productId, orderId, purchaseToken, productType, purchaseData, signature, isAcknowledged)
