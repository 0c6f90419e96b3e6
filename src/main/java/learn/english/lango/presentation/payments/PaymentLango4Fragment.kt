/*
 * Shows a paywall screen offering up to three subscription products and lets the user pick one
 * before continuing. The base paywall class drives it: it supplies `screenData` and `viewModel`,
 * then calls `showProducts` once products load or `onBillingError` when billing fails.
 * `showProducts` binds each product to a card and records it in `productViewsById`. The shared
 * click listener reads that map to mark one card selected and show its rules. `onViewCreated`
 * fills the header image, the trial-or-instant header group and the level subtitle.
 */
package learn.english.lango.presentation.payments

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import app.billing.ProductId
import app.payments.Lango4ContinueClick as OnContinueClickListener
import paywall.base.PaywallFragment
import app.product.model.PurchaseData
import app.product.config.ProductConfig
import common.ui.text.style.ext.inject
import common.ui.text.style.ext.toBoldHighlighted
import learn.english.lango.databinding.FragmentPaymentLango4Binding
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.ScreenData
import learn.english.lango.domain.model.onboarding.TargetLevel
import learn.english.lango.huawei.R
import learn.english.lango.utils.widgets.products.ProductViewV4
import app.util.updateMargins
import unnamed.PaymentClickListener

class PaymentLango4Fragment : PaywallFragment(R.layout.fragment_payment_lango_4) {

    override val closeButtonId: Int = R.id.btnClose
    override val rulesTextViewId: Int = R.id.tvRules
    override val shouldWrapContext: Boolean = true

    private val binding by viewBinding(FragmentPaymentLango4Binding::bind)
    /**
     * Filled by `showProducts` with view id to product, and read on each card click; a card that
     * got no product maps to null.
     */
    internal val productViewsById = mutableMapOf<Int, PurchaseData>()
    private val productViewIds = listOf(R.id.viewProductFirst, R.id.viewProductSecond, R.id.viewProductThird)

    /**
     * Read lazily on first use, so arguments must be set by then; a missing or non-`TargetLevel`
     * argument falls back to B1.
     */
    private val targetLevel: TargetLevel by lazy {
        requireArguments().getSerializable("ARG_TARGET_LEVEL") as? TargetLevel ?: TargetLevel.B1
    }

    /**
     * Rebuilt on every access. The screen is fixed to the trial screen, so the three 3-day
     * products are always the ones chosen.
     */
    override val defaultScreenData: ScreenData get() {
        val screen = ObScreen.PAYMENTS_LANGO4_TRIAL
        return ScreenData(
            screen = screen,
            products = if ("huawei" == "google") {
                if (screen == ObScreen.PAYMENTS_LANGO4_TRIAL) {
                    setOf(
                        ProductId.PRODUCT_1_MONTH_3_DAYS.productId,
                        ProductId.PRODUCT_YEAR_3_DAYS.productId,
                        ProductId.PRODUCT_6_MONTH_3_DAYS.productId
                    )
                } else {
                    setOf(
                        ProductId.PRODUCT_MONTH.productId,
                        ProductId.PRODUCT_YEAR.productId,
                        ProductId.PRODUCT_6_MONTH.productId
                    )
                }
            } else {
                if (screen == ObScreen.PAYMENTS_LANGO4_TRIAL) {
                    setOf(
                        ProductId.PRODUCT_1_MONTH_3_DAYS.productId,
                        ProductId.PRODUCT_YEAR_3_DAYS.productId,
                        ProductId.PRODUCT_6_MONTH_3_DAYS.productId
                    )
                } else {
                    setOf(
                        ProductId.PRODUCT_MONTH.productId,
                        ProductId.PRODUCT_YEAR.productId,
                        ProductId.PRODUCT_6_MONTH.productId
                    )
                }
            },
            isPayment = true,
            canSkip = true
        )
    }

    /**
     * Hides restore and rules, and turns the continue button into a retry that calls
     * `startPurchase` again.
     */
    override fun onBillingError() {
        with(binding) {
            btnRestore.isGone = true
            tvRules.isGone = true
            btnContinue.apply {
                setText(R.string.empty_state_btn)
                setOnClickListener {
                    startPurchase()
                }
            }
        }
        showError()
    }

    override fun showProducts(products: List<PurchaseData>) = with(binding) {

        // With no products the screen keeps its earlier state: no listeners are bound and the
        // product block stays as it was.
        if (products.isEmpty()) return@with

        viewProductFirst.setOnClickListener(productClickListener)
        viewProductSecond.setOnClickListener(productClickListener)
        viewProductThird.setOnClickListener(productClickListener)

        btnContinue.setOnClickListener(OnContinueClickListener(this, this@PaymentLango4Fragment))
        // 0 is the restore action, 1 the back action
        btnRestore.setOnClickListener(PaymentClickListener(0, this@PaymentLango4Fragment))
        btnBack.setOnClickListener(PaymentClickListener(1, this@PaymentLango4Fragment))

        btnContinue.isEnabled = true
        btnRestore.isEnabled = true

        vProducts.isVisible = true
        tvRules.isVisible = true
        btnRestore.isVisible = true

        btnContinue.setText(
            if (screenData.screen == ObScreen.PAYMENTS_LANGO4_TRIAL) R.string.tongo_ps2_b_try_free
            else R.string.common_continue
        )

        // Products beyond the third have no view id and are skipped by `getOrNull`. For three
        // products the configs are (p0, false, null), (p1, true, all products) and (p2, false, all
        // products).
        products.forEachIndexed { index, productData ->
            productViewIds.getOrNull(index)?.let { viewId ->
                productViewsById[viewId] = productData
                val config =
                    ProductConfig(productData, index == 1, if (index != 0) products else null)
                (vProducts.findViewById<ProductViewV4>(viewId))!!.setData(config)
            }
        }

        // Preselects the middle card through the click listener, which also shows its rules. If
        // fewer than two products arrived, the map lookup gives null.
        viewProductSecond.performClick()
    }

    /**
     * Exactly one card ends up selected, the clicked one. It is declared below `showProducts` but
     * is initialised at construction, before any call.
     */
    private val productClickListener = View.OnClickListener { view ->
        with(binding) {
            viewProductFirst.isSelected = view.id == R.id.viewProductFirst
            viewProductSecond.isSelected = view.id == R.id.viewProductSecond
            viewProductThird.isSelected = view.id == R.id.viewProductThird
            showRules(productViewsById[view.id])
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val config = screenData.screenConfig
            // When the config marks an image link, `videoLink` is loaded as the image.
            // `requireNotNull` throws if it is null.
            if (config != null && config.isImageLink) {
                Glide.with(ivPaymentImage)
                    .load(requireNotNull(config.videoLink))
                    .centerCrop()
                    .into(ivPaymentImage)
            } else {
                Glide.with(ivPaymentImage)
                    .load(R.drawable.img_payment_media_2)
                    .centerCrop()
                    .into(ivPaymentImage)
            }
        }

        with(binding) {
            val isTrial: Boolean = screenData.screen == ObScreen.PAYMENTS_LANGO4_TRIAL
            groupHeaderTrial.isVisible = isTrial
            groupHeaderInstant.isVisible = !isTrial

            // Same rule as in `showProducts`, so the label is right even before products arrive.
            btnContinue.setText(
                if (screenData.screen == ObScreen.PAYMENTS_LANGO4_TRIAL) R.string.tongo_ps2_b_try_free
                else R.string.common_continue
            )

            val level = getString(targetLevel.titleRes)
            // The target level's title is injected under the key "level" into the subtitle, then
            // bold-highlighted.
            tvInstantSubtitle.text = inject(resources.getText(R.string.lango_4_instant_subtitle), level, "level").toBoldHighlighted()
        }

        // The observed value is a loading flag that toggles the progress view. Tying it to
        // `viewLifecycleOwner` stops updates once the view is destroyed.
        viewModel.viewModel.observe(viewLifecycleOwner) { isLoading ->
            binding.viewProgress.isVisible = isLoading
        }
    }

    /**
     * Only top and bottom insets are applied: top shifts the close and back buttons down by the
     * inset plus a small gap, bottom pads the scroll view. Start and end are not used.
     */
    override fun setViewPadding(start: Int, top: Int, end: Int, bottom: Int) {
        binding.apply {
            // Only the top margin is passed; the mask 13 leaves left, right and bottom at their defaults
            btnClose.updateMargins(top = top + resources.getDimensionPixelSize(R.dimen.space_xxsmall))
            btnBack.updateMargins(top = top + resources.getDimensionPixelSize(R.dimen.space_xxsmall))
            scrollView.updatePadding(bottom = bottom)
        }
    }
}
