package app.product.config

import app.product.model.PurchaseData

/**
 * Holds information about configured products.
 *
 * @param productData Purchase data of the product.
 * @param isSpecialOffer Whether this is a special offer.
 * @param allProductsList List of all products.
 */
data class ProductConfig(
    val productData: PurchaseData,
    val isSpecialOffer: Boolean,
    val allProductsList: List<PurchaseData>?
)

/** The paywalls' form: [isMostPopular] marks the highlighted card, which gets the whole list to compare with. */
fun ProductConfig(
    product: PurchaseData,
    isMostPopular: Boolean,
    products: List<PurchaseData>? = null,
    allProducts: List<PurchaseData>? = products,
) = ProductConfig(productData = product, isSpecialOffer = isMostPopular, allProductsList = allProducts)
