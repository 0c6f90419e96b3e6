/*
 * A two-product discount paywall: it asks for two product IDs and shows the cheaper product as the
 * offer. The dearer one appears as the old price, with a rounded-up discount percentage, and
 * Continue buys the cheaper product. When exactly two products arrive, showProducts fills the
 * views; otherwise onBillingError turns Continue into a retry that calls loadProducts again.
 * onViewCreated loads the background, fires one confetti burst once the cloud image is laid out,
 * and mirrors the view model's loading flag onto a progress view. setViewPadding applies insets to
 * the close button and the content.
 */
package learn.english.lango.presentation.payments

import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.util.presentablePrice
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import learn.english.lango.billing.model.BillingPeriod
import app.product.model.PurchaseData
import app.product.model.SubscriptionData
import app.billing.ProductId
import learn.english.lango.databinding.FragmentPaymentOffer1Binding
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.ScreenData
import learn.english.lango.huawei.R
import paywall.base.PaywallFragment
import app.util.updateMargins
import kotlin.math.ceil

class PaymentOffer1Fragment(
    @IdRes override val closeButtonId: Int = R.id.btnClose,
    @IdRes override val rulesTextViewId: Int = R.id.tvRules,
    override val forceLightMode: Boolean = true,
) : PaywallFragment(R.layout.fragment_payment_offer_1) {
    val binding by viewBinding(FragmentPaymentOffer1Binding::bind)

    override val shouldWrapContext: Boolean get() = forceLightMode

    override val defaultScreenData: ScreenData
        get() = ScreenData(
            obScreen = ObScreen.PAYMENTS_OFFER_1,
            isPayment = true,
            canSkip = true,
            products = if ("huawei" == "google") {
                listOf(ProductId.PRODUCT_YEAR_EXPENSIVE.productId, ProductId.PRODUCT_YEAR_CHEAP.productId)
            } else {
                listOf(ProductId.LIFETIME_EXPENSIVE.productId, ProductId.LIFETIME.productId)
            }
        )

    override fun onBillingError() {
        binding.btnRestore.isVisible = false
        binding.tvDescription.isVisible = false
        binding.btnContinue.setText(R.string.empty_state_btn)
        // This replaces whatever Continue did before; a later successful showProducts installs the
        // purchase listener again.
        binding.btnContinue.setOnClickListener {
            loadProducts()
        }
    }

    override fun showProducts(products: List<PurchaseData>) {
        // Only a count of exactly two is handled; any other count, including an empty list, falls
        // through to onBillingError.
        if (products.isNotEmpty() && products.size == 2) {
            with(binding) {
                // Posting defers the attach to the button's message queue instead of running it
                // during this binding pass.
                pulseContainer.post { pulseContainer.attach(btnContinue) }
                tvDescription.isVisible = true
                btnRestore.isVisible = true
                btnContinue.setText(R.string.special_offer_1_claim_offer)
                // The cheaper product is offered, the other one is shown as the old price
                val cheapest = products.minByOrNull { it.price } ?: products.first()
                // If both products share one productId, first finds no match and throws
                // NoSuchElementException.
                val expensive = products.first { it.productId != cheapest.productId }
                // The saving is a fraction of the old price: with prices 50 and 30 this gives 20 /
                // 50 * 100 = 40.0, shown as "-40%"; with 49.99 and 29.99 it gives about 40.008,
                // which ceil below turns into "-41%".
                val discount = (expensive.price - cheapest.price) / expensive.price * 100
                val price = cheapest.presentablePrice

                // Subscriptions get a wording for their billing period; any other purchase type is
                // described as unlimited. Periods not listed fall to billing_period_none, which
                // takes no price.
                tvDescription.text = when (cheapest) {
                    is SubscriptionData -> when (cheapest.billingPeriod) {
                        BillingPeriod.Week -> getString(
                            R.string.special_offer_1_description_weekly,
                            price
                        )
                        BillingPeriod.Month -> getString(
                            R.string.special_offer_1_description_monthly,
                            price
                        )
                        BillingPeriod.TripleMonth -> getString(
                            R.string.special_offer_1_description_3_months,
                            price
                        )
                        BillingPeriod.HalfYear -> getString(
                            R.string.special_offer_1_description_6_months,
                            price
                        )
                        BillingPeriod.Year -> getString(
                            R.string.special_offer_1_description_yearly,
                            price
                        )
                        else -> getString(R.string.billing_period_none)
                    }
                    else -> getString(
                        R.string.special_offer_1_description_unlimited,
                        price
                    )
                }
                tvOldPrice.text = expensive.presentablePrice
                tvOfferPercent.text = "-${ceil(discount).toInt()}%"

                val clickListener = View.OnClickListener {
                    // The purchase always targets the cheaper product picked above, even if the
                    // list order differs.
                    viewModel.purchase(requireActivity(), cheapest.productId, "continue")
                }

                btnContinue.setOnClickListener(clickListener)

                btnRestore.setOnClickListener {
                    viewModel.restorePurchases()
                }
                // The buttons are enabled only here, after every text and listener has been set.
                btnContinue.isEnabled = true
                btnRestore.isEnabled = true
            }
        } else {
            onBillingError()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            Glide.with(ivBackground).load(R.drawable.bg_offer_1).centerCrop().into(ivBackground)
            // Confetti burst from the cloud once it has been laid out
            OneShotPreDrawListener.add(ivCloud) {
                val confetti = ParticleSystem(binding.konfettiView)
                confetti.addColors(resources.getIntArray(R.array.konfetti_colors).toList())
                confetti.setSpeed(1F, 10F)
                confetti.setDirection(0.0, 360.0)
                confetti.setFadeOutEnabled(true)
                confetti.setTimeToLive(1500L)
                confetti.addShapes(Shape.Circle)
                confetti.addSizes(
                    Size(4),
                    Size(8)
                )
                // Particles start at the horizontal centre of the screen, at the cloud's y offset
                // within its parent.
                confetti.setPosition(resources.displayMetrics.widthPixels / 2F, binding.ivCloud.y)
                confetti.setFadeOutEnabled(true)
                // All 350 particles are emitted at once rather than streamed.
                confetti.burst(350)
            }
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is never touched after that.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            with(binding) {
                viewProgress.isVisible = loading
            }
        }
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            // Only the top and bottom insets are used: top becomes the close button's margin and
            // the content's top padding, while left and right are ignored.
            btnClose.updateMargins(top = top)
            content.updatePadding(top = top, bottom = bottom)
        }
    }
}
