/*
 * Subscription view of a product whose trial days and billing period are parsed from ProductInfo's
 * period strings unless passed in.
 */
package app.product.model

import org.threeten.bp.Period

data class SubscriptionData(
    override val info: ProductInfo,
    val trialDaysCount: Int = info.trialDaysOf(),
    val billingPeriod: SubscriptionPeriod = info.billingPeriodOf()) : PurchaseData(info) {

    val hasFreeTrial: Boolean
        get() = trialDaysCount > 0

    val period: SubscriptionPeriod get() = billingPeriod

    fun hasFreeTrial() = hasFreeTrial

    companion object {
        /**
         * Reads only the days part of the ISO-8601 period: "P3D" gives 3 and "P1W" gives 7, but
         * "P1M" gives 0; null or blank gives 0.
         */
        private fun ProductInfo.trialDaysOf() =
            if (freeTrialPeriod.isNullOrBlank()) 0 else Period.parse(freeTrialPeriod).days

        /**
         * Exact match on the pattern string; anything else, including null, becomes INVALID.
         */
        private fun ProductInfo.billingPeriodOf() = when (subscriptionPeriod) {
            SubscriptionPeriod.WEEKLY.pattern -> SubscriptionPeriod.WEEKLY
            SubscriptionPeriod.MONTHLY.pattern -> SubscriptionPeriod.MONTHLY
            SubscriptionPeriod.THREE_MONTHS.pattern -> SubscriptionPeriod.THREE_MONTHS
            SubscriptionPeriod.SIX_MONTHS.pattern -> SubscriptionPeriod.SIX_MONTHS
            SubscriptionPeriod.YEARLY.pattern -> SubscriptionPeriod.YEARLY
            else -> SubscriptionPeriod.INVALID
        }
    }
}
