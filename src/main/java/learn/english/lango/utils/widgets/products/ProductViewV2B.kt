/*
 * Variant product card that shows period, per-period text and an offer badge, and never writes
 * tvPrice or tvOldPrice. setData routes to in-app or subscription setup by the type of
 * config.productData. The subscription path builds a per-month price string from pricePer, then
 * picks default, trial or special-offer handling. In the special-offer branch, the only visible
 * change is the popular-offer badge. setSelected toggles the selection indicator and dims the text
 * views when the card is not selected.
 */
package learn.english.lango.utils.widgets.products

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.util.*
import learn.english.lango.databinding.ViewProductV2bBinding
import learn.english.lango.huawei.R
import app.product.config.ProductConfig
import app.product.model.InAppData
import app.product.model.SubscriptionData
import app.product.model.SubscriptionPeriod

class ProductViewV2B constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Inflates with this view as parent, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding = ViewProductV2bBinding.inflate(LayoutInflater.from(context), this)

    private fun setupInAppUi(config: ProductConfig) = with(binding) {
        val inAppData = config.productData as InAppData
        val purchasesList = config.allProductsList?.let { it.filterByType(InAppData::class.java) }

        tvProductPeriod.setText(R.string.billing_period_lifetime)
        tvPerPeriod.setText(R.string.paywall_one_payment)

        // Needs a special offer and at least two in-app products; the most expensive one is looked
        // up only to reveal the badge when it exists.
        if (config.isSpecialOffer && (purchasesList?.size ?: 0) >= 2) {
            purchasesList?.maxByOrNull { purchase -> purchase.productPriceValue }
                ?.let { popularOffer ->

                    tvPopularOffer.isVisible = true
                }
        }
    }

    private fun setupSubUi(config: ProductConfig): Unit = with(binding) {
        val subscription = config.productData as SubscriptionData
        val allProducts = config.allProductsList?.let { it.filterByType(SubscriptionData::class.java) }
        // An INVALID period skips the per-period text and all offer handling.
        if (subscription.period == SubscriptionPeriod.INVALID) {
            setupSubInvalidUi(subscription)
            return
        }
        // The per-period line always uses MONTHLY, so the when below only takes the branch for
        // MONTHLY's ordinal.
        val period = SubscriptionPeriod.MONTHLY
        // price for one period, chosen by the period's ordinal
        val perPeriodPrice = when (period.ordinal) {
            0 -> subscription.pricePer(SubscriptionPeriod.WEEKLY)
            1 -> subscription.pricePer(SubscriptionPeriod.MONTHLY)
            2 -> subscription.pricePer(SubscriptionPeriod.THREE_MONTHS)
            3 -> subscription.pricePer(SubscriptionPeriod.SIX_MONTHS)
            4 -> subscription.pricePer(SubscriptionPeriod.YEARLY)
            5 -> 0.0
            else -> throw NoWhenBranchMatchedException()
        }
        // Fills paywall_period_per_v2 with the currency code, the price cut to a whole number by
        // toInt (4.99 becomes 4), and the period's unit name.
        tvPerPeriod.text = resources.getString(
            R.string.paywall_period_per_v2,
            subscription.currencyCode,
            perPeriodPrice.toInt(),
            period.periodText(resources, unitOnly = true)
        )

        // The special-offer flag is read from the config.
        if (config.isSpecialOffer) {
            // Default setup runs first, so the period text is set even when the list holds no
            // subscription.
            setupSubDefaultUi(subscription)
            // The badge appears only when the filtered list has at least one subscription; a null
            // or empty list leaves it as it was.
            allProducts?.maxByOrNull { it.priceValue() }?.let { popularOffer ->

                popularOffer.priceValue() * subscription.period.periodFactor()

                if (subscription.hasFreeTrial()) {
                    setupSubTrialUi(subscription)
                }

                tvPopularOffer.run {
                    isVisible = true
                }
            }
        } else if (subscription.hasFreeTrial()) {
            setupSubTrialUi(subscription)
        } else {
            setupSubDefaultUi(subscription)
        }
    }

    private fun setupSubTrialUi(config: SubscriptionData) = with(binding) {
        // Sets only the period text, with the same call as setupSubDefaultUi.
        tvProductPeriod.text = config.period.periodText(resources, true)
    }

    private fun setupSubInvalidUi(config: SubscriptionData) = with(binding) {
        // Hides the badge and per-period text, so an INVALID period shows only the period label.
        setupSubDefaultUi(config)
        tvPopularOffer.isVisible = false
        tvPerPeriod.isVisible = false
    }

    private fun setupSubDefaultUi(config: SubscriptionData) = with(binding) {
        tvProductPeriod.text = config.period.periodText(resources, true)
    }

    fun setData(config: ProductConfig) {

        // Any other product type leaves the view unchanged.
        when (config.productData) {
            is SubscriptionData -> {
                setupSubUi(config)
            }
            is InAppData -> {
                setupInAppUi(config)
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        binding.selectionIndicator.isVisible = selected

        // Unselected cards dim only the per-period and period text here.
        val itemAlpha = if (selected) 1.0f else 0.5f

        binding.tvPerPeriod.alpha = itemAlpha
        binding.tvProductPeriod.alpha = itemAlpha
        // Posted so tvPerPeriod is laid out again after this call has returned.
        post {
            binding.tvPerPeriod.requestLayout()
        }
    }
}
