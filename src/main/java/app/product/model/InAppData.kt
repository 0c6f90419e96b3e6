/*
 * Purchase data whose display fields all default from the wrapped product info.
 */
package app.product.model

data class InAppData(
    override val info: ProductInfo) : PurchaseData(info)
