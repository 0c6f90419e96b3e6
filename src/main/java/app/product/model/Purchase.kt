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
