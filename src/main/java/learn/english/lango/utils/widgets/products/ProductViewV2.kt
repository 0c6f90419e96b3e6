/*
 * Shows one purchasable product as a selectable card. setData picks the in-app or subscription
 * path by the type of config.productData, and each path fills the period, per-period, price,
 * old-price and popular-offer views of the inflated binding. Subscription setup first sends
 * INVALID periods to a reduced layout. It then chooses default, trial or special-offer handling,
 * and the order of the helper calls lets later calls overwrite earlier ones. setSelected dims or
 * restores the text views and toggles the selection indicator.
 */
package learn.english.lango.utils.widgets.products

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.util.*
import learn.english.lango.databinding.ViewProductV2Binding
import learn.english.lango.huawei.R
import app.product.config.ProductConfig
import app.product.model.InAppData
import app.product.model.SubscriptionData
import app.product.model.SubscriptionPeriod
import app.util.strike

class ProductViewV2 constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Inflates the layout with this view as parent, so its child views become children of this
     * ConstraintLayout; every setup method writes through this binding.
     */
    val binding = ViewProductV2Binding.inflate(LayoutInflater.from(context), this)

    private fun setupInAppUi(config: ProductConfig) = with(binding) {
        // The cast holds because setData calls this method only when productData is InAppData.
        val inAppData = config.productData as InAppData
        val purchasesList = config.allProductsList?.let { it.filterByType(InAppData::class.java) }
        tvProductPeriod.setText(R.string.billing_period_lifetime)
        tvPerPeriod.setText(R.string.paywall_one_payment)
        tvPrice.text = inAppData.priceText()
        // The old price appears only for a special offer with at least two in-app products; with
        // one or none, the old-price and popular-offer views keep their current state.
        if (config.isSpecialOffer && (purchasesList?.size ?: 0) >= 2) {
            // Takes the most expensive in-app product; since the list has two or more items here,
            // maxByOrNull cannot return null.
            purchasesList?.maxByOrNull { purchase -> purchase.productPriceValue }
                ?.let { popularOffer ->

                    val productPrice = popularOffer.productPriceValue

                    tvOldPrice.run {
                        // The other product's price is formatted with this product's currency
                        // code, then struck through before being shown.
                        val oldPrice = inAppData.currencyCode.formatPrice(productPrice).toSpannableString()
                        oldPrice.strike()
                        text = oldPrice

                        isVisible = true
                    }

                    tvPopularOffer.run {
                        isVisible = true
                    }
                }
        }

        tvPrice.isVisible = true
    }

    private fun setupSubUi(config: ProductConfig): Unit = with(binding) {
        val subscription = config.productData as SubscriptionData
        val allProducts = config.allProductsList?.let { it.filterByType(SubscriptionData::class.java) }
        // An INVALID period skips the per-period text and all offer handling.
        if (subscription.period == SubscriptionPeriod.INVALID) {
            setupSubInvalidUi(subscription)
            return
        }
        // MONTHLY is passed as the target period whatever the subscription's own period is.
        tvPerPeriod.text = subscription.weeklyPeriodText(resources, SubscriptionPeriod.MONTHLY)

        if (config.isSpecialOffer) {
            // Default setup runs first, so price and period are set even when no popular offer is
            // found below.
            setupSubDefaultUi(subscription)
            // The old price comes from the product with the largest price per week, multiplied by
            // the weeks in this product's period; an empty list shows neither view.
            allProducts?.maxByOrNull { it.priceValue() }?.let { popularOffer ->

                tvOldPrice.run {
                    val oldPrice = android.text.SpannableString(
                        subscription.currencyCode.formatPrice(popularOffer.priceValue() * subscription.period.periodFactor())
                    )
                    oldPrice.strike()
                    text = oldPrice

                    // Trial setup hides tvOldPrice, so it must run before the isVisible = true
                    // below, which shows the old price again.
                    if (subscription.hasFreeTrial()) {
                        setupSubTrialUi(subscription)
                    }

                    isVisible = true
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
        tvProductPeriod.text = config.period.periodText(resources, true)
        tvPrice.text = config.priceText()
        tvPrice.isVisible = true
        tvOldPrice.isVisible = false
    }

    private fun setupSubInvalidUi(config: SubscriptionData) = with(binding) {
        // Fills price and period as usual, then hides the badge and per-period text.
        setupSubDefaultUi(config)
        tvPopularOffer.isVisible = false
        tvPerPeriod.isVisible = false
    }

    private fun setupSubDefaultUi(config: SubscriptionData) = with(binding) {
        tvProductPeriod.text = config.period.periodText(resources, true)
        tvPrice.text = config.priceText()
        tvPrice.isVisible = true
        tvOldPrice.isVisible = false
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

        // Unselected cards show price and period text at half opacity.
        val itemAlpha = if (selected) 1.0f else 0.5f

        binding.tvPrice.alpha = itemAlpha
        binding.tvPerPeriod.alpha = itemAlpha
        binding.tvProductPeriod.alpha = itemAlpha
        // Posted so tvPerPeriod is laid out again after this call has returned.
        post {
            binding.tvPerPeriod.requestLayout()
        }
    }
}
