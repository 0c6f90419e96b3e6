package app.product.model

/**
 * Both period fields may be null; SubscriptionData falls back to INVALID or zero trial days.
 */
data class ProductInfo (
    val storeId: String,
    val localName: String,
    val localDescription: String,
    val localPricing: String,
    val price: Double,
    val priceCurrencyCode: String,
    val productType: ProductType,
    val subscriptionPeriod: String?,
    val freeTrialPeriod: String?
)
