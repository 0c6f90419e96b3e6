/*
 * Pairs each numeric billing result code with a readable message, from -3 for a timeout up to 8
 * for an item not owned, with 0 as OK.
 */
package app.purchases

enum class BillingResponse(val id: Int, val message: String) {
    SERVICE_TIMEOUT(-3, "Service timeout"),
    FEATURE_NOT_SUPPORTED(-2, "Feature not supported"),
    SERVICE_DISCONNECTED(-1, "Service disconnected"),
    OK(0, "ok"),
    USER_CANCELLED(1, "User cancelled"),
    SERVICE_UNAVAILABLE(2, "Service unavailable"),
    BILLING_UNAVAILABLE(3, "Billing unavailable"),
    ITEM_UNAVAILABLE(4, "Item unavailable"),
    DEVELOPER_ERROR(5, "Developer error"),
    ERROR(6, "Error"),
    ITEM_ALREADY_OWNED(7, "Item already owned"),
    ITEM_NOT_OWNED(8, "Item not owned");

    companion object {}
}
