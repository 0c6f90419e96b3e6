/*
 * Fills a product card from a ProductConfig and picks a one-time-purchase layout or a subscription
 * layout by the runtime type of productData. setData passes control to setupInAppUi or setupSubUi.
 * These fill the period, price and per-period text. When the config is flagged as a special offer,
 * they also show a struck-through old price taken from the most expensive product of the same type
 * in allProductsList. The smaller setupSub helpers each reset price and visibility on the same
 * views, so any caller that wants the old price or offer label shown must set it after calling
 * them.
 */
package learn.english.lango.utils.widgets.products

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.strike
import app.util.toSpannableString
import app.util.filterInstances
import app.util.formatAmount
import app.util.normalizedPrice
import app.util.perPeriodText
import app.util.periodMultiplier
import app.util.periodName
import app.util.priceLabel
import learn.english.lango.databinding.ViewProductV3Binding
import learn.english.lango.huawei.R
import app.product.config.ProductConfig
import app.product.model.InAppData
import app.product.model.SubscriptionData
import app.product.model.SubscriptionPeriod

class ProductViewV3 : ConstraintLayout {

    /**
     * Only the XML-inflation constructor exists, and it passes 0 as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * ConstraintLayout before any setData call.
     */
    private val binding: ViewProductV3Binding =
        ViewProductV3Binding.inflate(LayoutInflater.from(context), this)

    fun setData(productConfig: ProductConfig) {
        // A productData of any other type matches no branch and leaves the views unchanged.
        when (productConfig.productData) {
            is SubscriptionData -> setupSubUi(productConfig)
            is InAppData -> setupInAppUi(productConfig)
        }
    }

    private fun setupInAppUi(productConfig: ProductConfig) {
        val data = productConfig.productData as InAppData
        // Keeps only the InAppData entries; a null list stays null and is handled by the
        // special-offer helper.
        val allProductsList = productConfig.allProductsList?.filterInstances(InAppData::class.java)

        binding.apply {
            tvProductPeriod.setText(R.string.billing_period_lifetime)
            tvBillingPeriod.setText(R.string.billed_period_lifetime)
            tvPerPeriod.setText(R.string.paywall_one_payment)
            tvPrice.text = data.priceLabel()

            if (productConfig.isSpecialOffer) {
                setupInAppSpecialOfferUi(allProductsList)
            } else {
                tvSpecialOffer.visibility = View.GONE
            }
            tvPrice.visibility = View.VISIBLE

        }
    }

    private fun setupInAppSpecialOfferUi(
        allProductsList: List<InAppData>?
    ) {
        // At least two in-app products are needed for a comparison; with fewer, the old price and
        // offer label are not touched.
        if (allProductsList.isNullOrEmpty() || allProductsList.size < 2) return

        // The most expensive in-app product by price supplies the struck-through old price, and
        // that product can be the one being shown.
        allProductsList.maxByOrNull { it.price }?.let { compareProduct ->
            compareProduct.priceLabel().toSpannableString().apply {
                strike()
                binding.tvOldPrice.text = this
            }

            binding.apply {
                tvOldPrice.visibility = View.VISIBLE
                tvSpecialOffer.visibility = View.VISIBLE
            }
        }
    }

    private fun setupSubUi(productConfig: ProductConfig) {
        val data = productConfig.productData as SubscriptionData

        val subscriptionsList = productConfig.allProductsList?.filterInstances(SubscriptionData::class.java)

        // INVALID periods skip the comparison and return before the ordinal-based lookup below.
        if (data.period == SubscriptionPeriod.INVALID) {
            setupSubInvalidUi(data)
            return
        }

        binding.apply {
            // billed-period text chosen by SubscriptionPeriod ordinal
            tvBillingPeriod.text = resources.getString(
                when (data.period.ordinal) {
                    // This mapping follows the declaration order of SubscriptionPeriod constants,
                    // so reordering them changes the text; an ordinal above 5 throws.
                    0 -> R.string.billed_period_week
                    1 -> R.string.billed_period_month
                    2 -> R.string.billed_period_quarter
                    3 -> R.string.billed_period_half_yearly
                    4 -> R.string.billed_period_year
                    5 -> R.string.billed_period_none
                    else -> throw NoWhenBranchMatchedException()
                }
            )

            tvPerPeriod.text = data.perPeriodText(this@ProductViewV3.resources, SubscriptionPeriod.MONTHLY)

            if (productConfig.isSpecialOffer) {
                // The default UI is set first so that price and period are filled even if the
                // comparison below returns early; it also hides the old price and offer label
                // until the end of this branch.
                setupSubDefaultUi(data)
                if (subscriptionsList.isNullOrEmpty()) return
                val compareProduct = subscriptionsList.maxByOrNull { it.normalizedPrice() } ?: return

                // Example: a compare normalizedPrice of 5.0 and a periodMultiplier of 12 give an
                // old price of 60.0, formatted in this product's currency.
                val periodPrice = compareProduct.normalizedPrice() * data.period.periodMultiplier()

                formatAmount(data.currency, periodPrice)
                    .toSpannableString()
                    .apply {
                        strike()
                        tvOldPrice.text = this
                    }

                // setupSubTrialUi sets tvOldPrice and tvSpecialOffer to GONE, so the two
                // visibility lines below must come after it or the offer would stay hidden.
                if (data.hasFreeTrial) {
                    setupSubTrialUi(data)
                }
                tvOldPrice.visibility = View.VISIBLE
                tvSpecialOffer.visibility = View.VISIBLE
            } else {
                if (data.hasFreeTrial) {
                    setupSubTrialUi(data)
                } else {
                    setupSubDefaultUi(data)
                }
            }
        }
    }

    /**
     * setupSubUi returns on this path before filling tvPerPeriod, so that view is hidden here.
     */
    private fun setupSubInvalidUi(data: SubscriptionData) {
        with(binding) {
            setupSubDefaultUi(data)
            tvSpecialOffer.visibility = View.GONE
            tvPerPeriod.visibility = View.GONE
        }
    }

    private fun setupSubTrialUi(data: SubscriptionData) {
        with(binding) {
            tvProductPeriod.text = data.period.periodName(this@ProductViewV3.resources, true)
            tvPrice.text = data.priceLabel()
            tvSpecialOffer.visibility = View.GONE

            tvPrice.visibility = View.VISIBLE
            tvOldPrice.visibility = View.GONE
        }
    }

    /**
     * Sets the old price and offer label to GONE, so a caller that wants them visible must set
     * that afterwards.
     */
    private fun setupSubDefaultUi(data: SubscriptionData) {
        with(binding) {
            tvProductPeriod.text = data.period.periodName(this@ProductViewV3.resources, true)
            tvPrice.text = data.priceLabel()
            tvPrice.visibility = View.VISIBLE
            tvOldPrice.visibility = View.GONE
            tvSpecialOffer.visibility = View.GONE
        }
    }
}
