/*
 * Checks the pricing helpers and the ProductViewV1 card that shows their results. Each test turns
 * a price and a store period string into a weekly price. It then spreads that price over another
 * period and formats it with the app's resources under the US locale. The card tests pass
 * ProductConfig through setData and read the rendered texts, spans and visibilities. In the
 * special-offer case the card compares its own weekly price with the other products'.
 */
package learn.english.lango.utils.widgets.products

import android.app.Application
import android.text.Spanned
import android.text.style.StrikethroughSpan
import androidx.appcompat.view.ContextThemeWrapper
import app.product.config.ProductConfig
import app.product.model.InAppData
import app.product.model.ProductInfo
import app.product.model.ProductType
import app.product.model.SubscriptionData
import app.product.model.SubscriptionPeriod
import app.util.periodAmount
import app.util.periodDescription
import app.util.periodText
import app.util.pricePer
import app.util.priceValue
import app.util.weeklyPeriodText
import learn.english.lango.huawei.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductPricingTest {

    /**
     * This is a getter, so each read builds a new themed context.
     */
    private val context get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * The product id is "sub" plus the period, and trial defaults to null, so a test passes only
     * what it checks.
     */
    private fun subscription(price: Double, period: String, trial: String? = null) = SubscriptionData(
        ProductInfo("sub$period", "Premium", "", "", price, "USD", ProductType.SUBSCRIPTION, period, trial)
    )

    /**
     * Under the US locale, formatted prices read "$" and a decimal point, as in "$3.00".
     */
    @Before
    fun usLocale() = Locale.setDefault(Locale.US)

    @Test
    fun priceIsSpreadOverAnotherPeriodByItsWeeks() {
        val monthly = subscription(12.0, "P1M")
        // Twelve a month over four weeks gives 3.0 a week.
        assertEquals(3.0, monthly.priceValue(), 1e-9)
        // The yearly price is the weekly price times 52 weeks: 3.0 × 52 = 156.0.
        assertEquals(156.0, monthly.pricePer(SubscriptionPeriod.YEARLY), 1e-9)
        // Fifty-two a year over 52 weeks gives 1.0 a week.
        assertEquals(1.0, subscription(52.0, "P1Y").priceValue(), 1e-9)
        // A period the store names in no known pattern counts as one week.
        assertEquals(5.0, subscription(5.0, "P2W").priceValue(), 1e-9)

        val resources = context.resources
        assertEquals("$3.00 / week", monthly.weeklyPeriodText(resources))
        assertEquals("$39.00 / 3 months",
            monthly.weeklyPeriodText(resources, SubscriptionPeriod.THREE_MONTHS))
    }

    @Test
    fun periodNamesFollowTheirFlags() {
        val resources = context.resources
        assertEquals("3 months", SubscriptionPeriod.THREE_MONTHS.periodText(resources))
        // With unitOnly, the text is the plural unit with no count.
        assertEquals("months", SubscriptionPeriod.SIX_MONTHS.periodText(resources, unitOnly = true))
        assertEquals("every year", SubscriptionPeriod.YEARLY.periodText(resources, showEveryPrefix = true))
        // INVALID gives empty text even when the "every" prefix is asked for.
        assertEquals("", SubscriptionPeriod.INVALID.periodText(resources, showEveryPrefix = true))
        // A year counted in months is "12 months", else "1 year".
        assertEquals(12, SubscriptionPeriod.YEARLY.periodAmount(true))
        assertEquals("months", SubscriptionPeriod.YEARLY.periodDescription(resources, true, true))
        assertEquals(1, SubscriptionPeriod.YEARLY.periodAmount())
        assertEquals("year", SubscriptionPeriod.YEARLY.periodDescription(resources, false, true))
    }

    @Test
    fun specialOfferCardStrikesTheDearestWeeklyPriceOverItsPeriod() {
        val weekly = subscription(2.0, "P1W")
        val monthly = subscription(6.0, "P1M")
        val view = ProductViewV1(context, null)

        // The card is a special offer, and it is given all products so it can compare weekly
        // prices.
        view.setData(ProductConfig(monthly, isSpecialOffer = true, allProductsList = listOf(weekly, monthly)))

        with(view.binding) {
            assertEquals("every month", tvProductPeriod.text.toString())
            assertEquals("$6.00", tvPrice.text.toString())
            // The monthly plan costs 6.00 over 4 weeks, which is 1.50 a week.
            assertEquals("$1.50 / week", tvPerPeriod.text.toString())
            // The weekly plan costs most per week: 2.00 x 4 weeks.
            val oldPrice = tvOldPrice.text as Spanned
            assertEquals("$8.00", oldPrice.toString())
            // There is exactly one strikethrough span, so the old price is crossed out once.
            assertEquals(1, oldPrice.getSpans(0, oldPrice.length, StrikethroughSpan::class.java).size)
            assertEquals(android.view.View.VISIBLE, tvOldPrice.visibility)
            assertEquals(android.view.View.VISIBLE, tvSpecialOffer.visibility)
        }
    }

    @Test
    fun trialAndLifetimeCardsShowTheirOwnLines() {
        val view = ProductViewV1(context, null)
        // A "P7D" trial period becomes the 7-day free trial line.
        view.setData(ProductConfig(subscription(30.0, "P1Y", "P7D"), isSpecialOffer = false, allProductsList = null))
        assertEquals("7-day free trial", view.binding.tvTrialDescription.text.toString())
        assertEquals(android.view.View.VISIBLE, view.binding.tvTrialDescription.visibility)

        // This product is NON_CONSUMABLE with no period and no trial, so the card shows a one-time
        // payment.
        val lifetime = InAppData(ProductInfo("life", "Lifetime (App)", "", "", 99.0, "USD", ProductType.NON_CONSUMABLE, null, null))
        view.setData(ProductConfig(lifetime, isSpecialOffer = false, allProductsList = null))
        assertEquals("$99.00", view.binding.tvPrice.text.toString())
        assertEquals("One-time payment", view.binding.tvPerPeriod.text.toString())
        // The check passes whether the trial line ends up INVISIBLE or GONE.
        assertFalse(view.binding.tvTrialDescription.visibility == android.view.View.VISIBLE)
    }
}
