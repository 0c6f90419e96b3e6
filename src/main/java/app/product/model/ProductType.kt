/*
 * Kinds of product; restore consumes only CONSUMABLE ones before rebuilding purchases.
 */
package app.product.model

enum class ProductType {
    SUBSCRIPTION,
    CONSUMABLE,
    NON_CONSUMABLE;
}
