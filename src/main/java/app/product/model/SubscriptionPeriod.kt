package app.product.model

/**
 * Patterns are ISO-8601 period strings, compared exactly against ProductInfo.subscriptionPeriod.
 */
enum class SubscriptionPeriod(val pattern: String) {
    WEEKLY("P1W"),
    MONTHLY("P1M"),
    THREE_MONTHS("P3M"),
    SIX_MONTHS("P6M"),
    YEARLY("P1Y"),
    INVALID("");

    companion object {
        // The names the special-offer paywall reads them under (as BillingPeriod).
        val Week get() = WEEKLY
        val Month get() = MONTHLY
        val TripleMonth get() = THREE_MONTHS
        val HalfYear get() = SIX_MONTHS
        val Year get() = YEARLY
    }
}
