/*
 * Holds one product's localized title, description and formatted price, plus its numeric price,
 * currency code, type and raw period strings; the factory below takes the store's field names and
 * reorders them, so priceValue becomes price and the formatted price becomes localPricing.
 */
package app.product.model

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
{
    /**
     * Read-only aliases for callers that use the store's names.
     */
    val productId: String get() = storeId
    val type: ProductType get() = productType
}

/**
 * Builds the product from the store's fields under the store's names.
 */
fun ProductInfo(
    priceValue: Double,
    productId: String,
    title: String,
    description: String,
    price: String,
    priceCurrencyCode: String,
    productType: ProductType,
    subPeriod: String?,
    freeTrialDay: String?
) = ProductInfo(productId, title, description, price, priceValue, priceCurrencyCode, productType, subPeriod, freeTrialDay)
