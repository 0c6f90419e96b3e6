/*
 * A paywall card that renders one ProductConfig. setData checks the runtime type of productData
 * and sends subscriptions to setupSubUi and in-app products to setupInAppUi; any other type leaves
 * the view untouched. The setup helpers each write labels and toggle visibility of price, old
 * price, trial text and the special-offer badge. A later helper overwrites what an earlier one
 * set, so the call order inside setupSubUi decides what ends up shown. For special offers, a
 * struck-through old price is derived from the most expensive product of the same type in
 * allProductsList.
 */
package learn.english.lango.utils.widgets.products

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.util.getCompatColor
import app.util.strike
import app.util.toSpannableString

import learn.english.lango.databinding.ViewProductV1Binding
import app.product.model.InAppData
import app.product.model.SubscriptionData
import app.product.model.SubscriptionPeriod
import app.product.config.ProductConfig

import learn.english.lango.huawei.R

import app.util.filterByType
import app.util.formatPrice
import app.util.periodFactor
import app.util.periodText
import app.util.priceText
import app.util.priceValue
import app.util.weeklyPeriodText

class ProductViewV1(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Assigned once in init from the inflated layout, and used by every setup method.
     */
    val binding: ViewProductV1Binding
    init {
        // Inflates with this view as parent, so the layout's views become children and
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_product_v1, this)
        // Binds the inflated views, failing on the first one that is missing
        fun <T : View> requireView(id: Int): T =
            findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(id))
            )
        // The views are passed by position, so their order must match the binding constructor's
        // parameter order.
        binding = ViewProductV1Binding(
            this,
            requireView(R.id.clContent),
            requireView(R.id.ivDivider),
            requireView(R.id.tvBillingPeriod),
            requireView(R.id.tvOldPrice),
            requireView(R.id.tvPerPeriod),
            requireView(R.id.tvPrice),
            requireView(R.id.tvProductPeriod),
            requireView(R.id.tvSpecialOffer),
            requireView(R.id.tvTrialDescription)
        )
    }
    private fun setupInAppSpecialOfferUi(inApps: List<InAppData>?) {
        val t = binding
        // At least two in-app products are needed for a comparison; otherwise the old price and
        // badge keep whatever visibility they already had.
        if (inApps.isNullOrEmpty() || inApps.size < 2) return
        // The struck old price is the price text of the in-app with the highest price.
        val best = inApps.maxByOrNull { it.price } ?: return
        t.tvOldPrice.apply {
            text = best.priceText().toSpannableString().strike()
            isVisible = true
        }
        t.tvSpecialOffer.isVisible = true
    }
    private fun setupInAppUi(productConfig: ProductConfig) {
        val t = binding
        // The cast holds because setData calls this only when productData is an InAppData.
        val productData = productConfig.productData as InAppData
        // Null when allProductsList is null; setupInAppSpecialOfferUi then returns without
        // changes.
        val list = productConfig.allProductsList?.filterByType(InAppData::class.java)
        t.tvProductPeriod.setText(R.string.billing_period_lifetime)
        t.tvBillingPeriod.setText(R.string.billed_period_lifetime)
        t.tvPerPeriod.setText(R.string.paywall_one_payment)
        t.tvPrice.text = productData.priceText()
        if (productConfig.isSpecialOffer) {
            setupInAppSpecialOfferUi(list)
        }
        // Lifetime purchases never show trial text.
        t.tvPrice.isVisible = true
        t.tvTrialDescription.isVisible = false
    }
    /**
     * Writes the period label and the price, and hides the old price and the trial text; the
     * special-offer badge and the per-period text are left unchanged.
     */
    private fun setupSubDefaultUi(productData: SubscriptionData) {
        val t = binding
        t.tvProductPeriod.text =
            productData.period.periodText(resources, showEveryPrefix = true)
        t.tvPrice.text = productData.priceText()
        t.tvPrice.isVisible = true
        t.tvOldPrice.isVisible = false
        t.tvTrialDescription.isVisible = false
    }
    /**
     * On top of the default look, this also hides the badge and the per-period text; the
     * billing-period text is not written on this path.
     */
    private fun setupSubInvalidUi(productData: SubscriptionData) {
        val t = binding
        setupSubDefaultUi(productData)
        t.tvSpecialOffer.isVisible = false
        t.tvPerPeriod.isVisible = false
    }
    /**
     * Like the default look, but it shows the trial description, filled with trialDaysCount, and
     * hides tvOldPrice.
     */
    private fun setupSubTrialUi(productData: SubscriptionData) {
        val t = binding
        t.tvProductPeriod.text =
            productData.period.periodText(resources, showEveryPrefix = true)
        t.tvPrice.text = productData.priceText()
        t.tvTrialDescription.text = resources.getString(
            R.string.paywall_day_trial, productData.trialDaysCount
        )
        t.tvPrice.isVisible = true
        t.tvOldPrice.isVisible = false
        t.tvTrialDescription.isVisible = true
    }
    private fun setupSubUi(productConfig: ProductConfig) {
        val t = binding
        val productData = productConfig.productData as SubscriptionData
        val list = productConfig.allProductsList?.filterByType(SubscriptionData::class.java)

        // An INVALID period returns before the billing and per-period texts are set.
        if (productData.period == SubscriptionPeriod.INVALID) {
            setupSubInvalidUi(productData)
            return
        }
        val strRes = when (productData.period) {
            SubscriptionPeriod.WEEKLY -> R.string.billed_period_week
            SubscriptionPeriod.MONTHLY -> R.string.billed_period_month
            SubscriptionPeriod.THREE_MONTHS -> R.string.billed_period_quarter
            SubscriptionPeriod.SIX_MONTHS -> R.string.billed_period_6_months
            SubscriptionPeriod.YEARLY -> R.string.billed_period_year
            SubscriptionPeriod.INVALID -> R.string.billed_period_none
        }
        t.tvBillingPeriod.text = resources.getString(strRes)
        t.tvPerPeriod.text = productData.weeklyPeriodText(
            resources,
            billedPeriod = SubscriptionPeriod.WEEKLY
        )
        // Special offers get the plum period label, all others black.
        val labelColor = when (productConfig.isSpecialOffer) {
            false -> Color.BLACK
            else -> context.getCompatColor(R.color.plum_500)
        }
        t.tvProductPeriod.setTextColor(labelColor)
        // The special offer is checked first, then the free trial, then the regular look.
        when {
            productConfig.isSpecialOffer -> {
                // special offer
                setupSubDefaultUi(productData)
                // A null or empty product list leaves only the default look, with no old price and
                // no badge.
                if (!list.isNullOrEmpty()) {
                    val best = list.maxByOrNull { it.priceValue() } ?: return
                    // The best product's priceValue is scaled by this product's periodFactor and
                    // formatted in this product's currency; for example, a priceValue of 2.5 and a
                    // periodFactor of 4 give a struck price of 10.0.
                    val oldPrice = best.priceValue() * productData.period.periodFactor()
                    t.tvOldPrice.apply {
                        text =
                            productData.currency.formatPrice(oldPrice).toSpannableString()
                                .strike()
                        isVisible = true
                    }
                    // This runs after the old price was made visible, and setupSubTrialUi hides
                    // tvOldPrice, so a special offer with a free trial shows the trial text and
                    // the badge but no struck price.
                    if (productData.hasFreeTrial()) {
                        setupSubTrialUi(productData)
                    }
                    t.tvSpecialOffer.isVisible = true
                }
            }
            productData.hasFreeTrial() -> {
                // trial
                setupSubTrialUi(productData)
            }
            else -> {
                // regular
                setupSubDefaultUi(productData)
            }
        }
    }
    /**
     * The public entry point; each call rewrites the labels for the given config, so the same view
     * can be rebound to another product.
     */
    fun setData(productConfig: ProductConfig) {
        when (productConfig.productData) {
            is SubscriptionData -> setupSubUi(productConfig)
            is InAppData -> setupInAppUi(productConfig)
        }
    }
}
