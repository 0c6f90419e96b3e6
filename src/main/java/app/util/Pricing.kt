package app.util

import android.content.res.Resources
import app.product.model.PurchaseData
import app.product.model.SubscriptionData
import app.product.model.SubscriptionPeriod
import learn.english.lango.huawei.R
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.roundToInt

// Price formatting of the paywall product cards.

fun <T> List<*>.filterByType(type: Class<T>): List<T> = filterIsInstance(type)

fun <T> List<*>.filterInstances(type: Class<T>): List<T> = filterByType(type)

/**
 * Formats [amount] in the currency of this ISO 4217 code for the default locale,
 * e.g. "USD" and 9.5 give "$9.50" in the US.
 */
fun String.formatPrice(amount: Double): String =
    NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(this@formatPrice) }.format(amount)

fun formatAmount(currency: String, amount: Double): String = currency.formatPrice(amount)

fun PurchaseData.currencyCode(): String = currencyCode

fun PurchaseData.priceText(): String = currencyCode.formatPrice(price)

fun PurchaseData.priceLabel(): String = priceText()

/** The price as a paywall shows it, in its currency: "$19.99". */
val PurchaseData.presentablePrice: String get() = priceText()

/** Weeks in one period: 1, 4, 13, 26, 52; an INVALID period counts as one week. */
fun SubscriptionPeriod.periodFactor(): Int = when (this) {
    SubscriptionPeriod.WEEKLY, SubscriptionPeriod.INVALID -> 1
    SubscriptionPeriod.MONTHLY -> 4
    SubscriptionPeriod.THREE_MONTHS -> 13
    SubscriptionPeriod.SIX_MONTHS -> 26
    SubscriptionPeriod.YEARLY -> 52
}

fun SubscriptionPeriod.periodMultiplier(): Int = periodFactor()

/** Number shown beside the period label: 1, 1, 3, 6, and 12 for a year counted in months (else 1); 0 when INVALID. */
fun SubscriptionPeriod.periodAmount(yearInMonths: Boolean = false): Int = when (this) {
    SubscriptionPeriod.WEEKLY, SubscriptionPeriod.MONTHLY -> 1
    SubscriptionPeriod.THREE_MONTHS -> 3
    SubscriptionPeriod.SIX_MONTHS -> 6
    SubscriptionPeriod.YEARLY -> if (yearInMonths) 12 else 1
    SubscriptionPeriod.INVALID -> 0
}

/**
 * The period's name, "3 months"; only its unit, "months", with [unitOnly]; "every 3 months" with
 * [showEveryPrefix]. INVALID gives "".
 */
fun SubscriptionPeriod.periodText(
    resources: Resources,
    showEveryPrefix: Boolean = false,
    unitOnly: Boolean = false,
): String {
    val name = resources.getString(
        when (this) {
            SubscriptionPeriod.WEEKLY -> R.string.period_week
            SubscriptionPeriod.MONTHLY -> R.string.period_month
            SubscriptionPeriod.THREE_MONTHS -> if (unitOnly) R.string.period_months else R.string.period_3_months
            SubscriptionPeriod.SIX_MONTHS -> if (unitOnly) R.string.period_months else R.string.period_6_months
            SubscriptionPeriod.YEARLY -> R.string.period_year
            SubscriptionPeriod.INVALID -> return ""
        }
    )
    return if (showEveryPrefix) resources.getString(R.string.period_every, name) else name
}

fun SubscriptionPeriod.periodName(resources: Resources, showEveryPrefix: Boolean = false): String =
    periodText(resources, showEveryPrefix)

/** The unit beside [periodAmount]: a year counted in months reads "months". */
fun SubscriptionPeriod.periodDescription(resources: Resources, yearInMonths: Boolean, unitOnly: Boolean): String =
    if (yearInMonths && this == SubscriptionPeriod.YEARLY) resources.getString(R.string.period_months)
    else periodText(resources, unitOnly = unitOnly)

/** The subscription's price spread over [period], by the weeks in each: 12.0 a month is 3.0 a week. */
fun SubscriptionData.pricePer(period: SubscriptionPeriod): Double =
    price / this.period.periodFactor() * period.periodFactor()

fun SubscriptionData.priceValue(): Double = pricePer(SubscriptionPeriod.WEEKLY)

fun SubscriptionData.normalizedPrice(): Double = priceValue()

fun SubscriptionData.monthlyPriceOf(): Double = pricePer(SubscriptionPeriod.MONTHLY)

/** The price per [billedPeriod], e.g. "$3.00 / week". */
fun SubscriptionData.weeklyPeriodText(
    resources: Resources,
    billedPeriod: SubscriptionPeriod = SubscriptionPeriod.WEEKLY,
): String = resources.getString(
    R.string.paywall_price_per_period,
    currencyCode.formatPrice(pricePer(billedPeriod)),
    billedPeriod.periodText(resources)
)

fun SubscriptionData.perPeriodText(resources: Resources, billedPeriod: SubscriptionPeriod): String =
    weeklyPeriodText(resources, billedPeriod)

fun roundPercent(percent: Double): Int = percent.roundToInt()
