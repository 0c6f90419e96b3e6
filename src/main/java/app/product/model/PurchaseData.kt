/*
 * Base for product data shown to the user: each field defaults from the wrapped ProductInfo, so
 * subclasses pass only info.
 */
package app.product.model

import java.util.Currency

sealed class PurchaseData(
    open val info: ProductInfo,
    open val storeId: String = info.storeId,
    // Name without the trailing " (...)" part
    open val displayName: String =
        info.localName.indexOf(" (").let {
            /**
             * Cuts from the first " (" to the end, so "Pro (Annual)" becomes "Pro"; a name without
             * it is kept whole.
             */
            if (it == -1) info.localName else info.localName.removeRange(it, info.localName.length)
        },
    open val description: String = info.localDescription,
    open val price: Double = info.price,
    open val currencySymbol: String = Currency.getInstance(info.priceCurrencyCode).symbol ?: info.priceCurrencyCode,
    open val currencyCode: String = info.priceCurrencyCode
) {
    val currency: String get() = currencyCode

    val productId: String get() = storeId

    val productPriceValue: Double get() = price

    companion object {}
}

/**
 * The price as the store formats it for the user, such as "$4.99".
 */
val PurchaseData.priceString: String
    get() = info.localPricing
