/*
 * Fills a product card from a ProductConfig, sending one-time and subscription products to
 * separate setup methods by the runtime type of productData. Each method fills period and price
 * text and then compares the product with a reference entry of the same type in allProductsList.
 * For in-app products the reference is the highest price; for subscriptions it is the highest
 * monthlyPriceOf. The reference gives a crossed-out price and a save-percent label. formatPrice
 * builds every price string and draws its currency code and decimals at a given size.
 * Special-offer status only switches the text styles to bold here, not whether the comparison
 * appears.
 */
package learn.english.lango.utils.widgets.products

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.currencyCode
import app.util.filterInstances
import app.util.monthlyPriceOf
import app.util.periodAmount
import app.util.periodDescription
import app.util.roundPercent
import app.ui.binding.ViewProductV4Binding
import learn.english.lango.huawei.R
import app.product.config.ProductConfig
import app.product.model.InAppData
import app.product.model.SubscriptionData

class ProductViewV4 : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: ViewProductV4Binding =
        ViewProductV4Binding.inflate(LayoutInflater.from(context), this)

    fun setData(productConfig: ProductConfig) {
        when (productConfig.productData) {
            is SubscriptionData -> setupSubUi(productConfig)
            is InAppData -> setupInAppUi(productConfig)
        }
    }

    private fun setupInAppUi(productConfig: ProductConfig) {
        val data = productConfig.productData as InAppData
        val allProductsList = productConfig.allProductsList?.filterInstances(InAppData::class.java)

        binding.apply {
            tvPriceByPeriod.setText(R.string.billed_period_lifetime)
            // Lifetime purchases have no period count, so the value text is cleared.
            tvBillingPeriodValue.text = ""
            tvBillingPeriod.setText(R.string.billing_period_lifetime)
            tvPricePeriod.setText(R.string.paywall_one_payment)

            // Size 10 applies to the currency code and the last three characters, as set by
            // formatPrice.
            tvMonthlyPrice.text = formatPrice(
                data.currencyCode(),
                data.price,
                10
            )

            if (productConfig.isSpecialOffer) {
                tvBillingPeriodValue.setTextAppearance(R.style.TextAppearance_Heading3_Bold)
                tvBillingPeriod.setTextAppearance(R.style.TextAppearance_Body1_Bold)
            }

            // With fewer than two in-app products the method returns here, so the crossed price
            // and save label are neither filled nor made visible.
            if (allProductsList.isNullOrEmpty() || allProductsList.size < 2) return

            val compareProduct = allProductsList.maxByOrNull { it.price } ?: return

            // Example: a price of 30.0 against a compare price of 60.0 gives a ratio of 50.0; if
            // roundPercent keeps 50, the label shows a 50 percent saving.
            val discount = 100 - roundPercent(data.price / compareProduct.price * 100)

            tvMonthlyPriceCrossed.text = formatPrice(
                data.currencyCode(),
                compareProduct.price,
                7
            )

            tvSpecialOffer.text = resources.getString(R.string.paywall_save_percent, discount)

            groupPriceWithoutDiscount.visibility = View.VISIBLE
            tvSpecialOffer.visibility = View.VISIBLE
        }
    }

    private fun setupSubUi(productConfig: ProductConfig) {
        val data = productConfig.productData as SubscriptionData

        val subscriptionsList = productConfig.allProductsList?.filterInstances(SubscriptionData::class.java)

        binding.apply {
            // The number from periodAmount(true) is shown beside the period description.
            tvBillingPeriodValue.text = data.period.periodAmount(true).toString()
            tvBillingPeriod.text = data.period.periodDescription(resources, true, true)
            tvPriceByPeriod.text = SpannableString.valueOf(
                SpannableStringBuilder(
                    formatPrice(data.currencyCode(), data.price, 7)
                )
                    .append(", ")
                    .append(
                        resources.getString(
                            // billed-period text chosen by SubscriptionPeriod ordinal
                            when (data.period.ordinal) {
                                // This mapping follows the declaration order of SubscriptionPeriod
                                // constants; an ordinal above 5 throws.
                                0 -> R.string.billed_period_week
                                1 -> R.string.billed_period_month
                                2 -> R.string.billed_period_quarter
                                3 -> R.string.billed_period_half_yearly
                                4 -> R.string.billed_period_year
                                5 -> R.string.billed_period_none
                                else -> throw NoWhenBranchMatchedException()
                            }
                        )
                    )
            )

            tvMonthlyPrice.text = formatPrice(
                data.currencyCode(),
                data.monthlyPriceOf(),
                10,
            )

            // Unlike the in-app path, one subscription in the list is enough to go on to the
            // comparison.
            if (subscriptionsList.isNullOrEmpty()) return

            val isSpecialOffer = productConfig.isSpecialOffer

            val compareProduct = subscriptionsList.maxByOrNull { it.monthlyPriceOf() } ?: return

            val compareMonthlyPrice = compareProduct.monthlyPriceOf()

            // The price is compared with the reference monthly price scaled by this product's
            // periodAmount. Example: price 60.0, periodAmount 12 and a compare monthly price of
            // 10.0 give 60 / 120 * 100 = 50, so the discount is 50 if roundPercent keeps 50.
            val discount = 100 - roundPercent(
                data.price / (data.period.periodAmount(true) * compareMonthlyPrice) * 100
            )

            tvMonthlyPriceCrossed.text = formatPrice(
                data.currencyCode(),
                compareMonthlyPrice,
                7,
            )

            tvSpecialOffer.text = resources.getString(R.string.paywall_save_percent, discount)

            groupPriceWithoutDiscount.visibility = View.VISIBLE
            tvSpecialOffer.visibility = View.VISIBLE

            // Bold styles are applied only after the comparison is shown; an empty list returns
            // earlier and leaves the styles unchanged.
            if (isSpecialOffer) {
                tvBillingPeriodValue.setTextAppearance(R.style.TextAppearance_Heading3_Bold)
                tvBillingPeriod.setTextAppearance(R.style.TextAppearance_Body1_Bold)
            }
        }
    }

    fun formatPrice(
        currencyCode: String,
        price: Double,
        size: Int,
    ): CharSequence {
        // The currency code is followed directly by the amount with two decimals, and %.2f uses
        // the default locale's decimal separator. Example: USD and 9.5 give USD9.50.
        val priceString = "%s%.2f".format(currencyCode, price)

        return SpannableString(priceString)
            .apply {
                // The first span covers the currency code; in the example it spans USD from 0 to
                // 3. The size is in dp because the second AbsoluteSizeSpan argument is true.
                setSpan(
                    AbsoluteSizeSpan(size, true),
                    0,
                    currencyCode.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )

                // The last three characters are always the separator and two digits from %.2f; in
                // the example the span covers .50 from 4 to 7.
                setSpan(
                    AbsoluteSizeSpan(size, true),
                    priceString.length - 3,
                    priceString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
    }
}
