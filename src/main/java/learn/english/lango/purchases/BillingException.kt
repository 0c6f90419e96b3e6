package learn.english.lango.purchases

import app.purchases.BillingResponse

/**
 * Exception that reports the given billing response as its message.
 */
class BillingException(val billingResponse: BillingResponse) : RuntimeException() {

    /**
     * Always reflects the current response's message instead of a stored string.
     */
    override val message get() = billingResponse.message

    val error: BillingResponse get() = billingResponse
    val code: BillingResponse get() = billingResponse
}
