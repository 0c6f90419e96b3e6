/*
 * A paywall screen that shows three subscription products, a media header and continue and restore
 * buttons. The base class hands in purchase data through showProducts or reports failure through
 * onBillingError. The product click listener keeps a single selection with visual emphasis and
 * passes that product's data to showRules. productViews links each product view id to its
 * PurchaseData and is filled before any click is simulated. onViewCreated loads the media once,
 * then reloads it when the view model reports media ready while shouldRefreshMedia is true.
 */
package learn.english.lango.presentation.payments

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.updatePadding
import app.product.model.PurchaseData
import app.payments.Lango2CloseClick
import app.payments.Lango2ContinueClick
import app.payments.Lango2FlagAction as Lango2VideoListener
import paywall.base.PaywallFragment
import app.billing.ProductId
import app.product.config.ProductConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import app.util.dpToPx
import app.util.updateMargins
import app.ui.binding.PlayerProductsBinding as FragmentPaymentLango2Binding
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.ScreenData
import learn.english.lango.huawei.BuildConfig
import learn.english.lango.huawei.R
import learn.english.lango.presentation.onboarding.ObRootFragment
import learn.english.lango.utils.video.VideoWrapper
import learn.english.lango.utils.widgets.products.ProductViewV2
import org.koin.android.ext.android.inject

class PaymentLango2Fragment : PaywallFragment(R.layout.fragment_payment_lango_2) {

    /**
     * loadMedia clears this when a video starts loading, so a later isMediaReady signal does not
     * reload a playing video.
     */
    internal var shouldRefreshMedia = false

    private val binding by viewBinding(FragmentPaymentLango2Binding::bind)

    /**
     * Keyed by product view id, filled in showProducts and read by the click listener to choose
     * which rules to show.
     */
    internal val productViews = mutableMapOf<Int, PurchaseData>()

    /**
     * showProducts puts the product at index i into the i-th id here, so it expects at most three
     * products.
     */
    private val productIds = listOf(
        R.id.viewProductFirst,
        R.id.viewProductSecond,
        R.id.viewProductThird,
    )

    private val videoWrapper: VideoWrapper by inject()

    /**
     * The clicked view gets zero side margins and the others 8dp, so clicking the third view
     * leaves it flush while the first and second shrink. Only the second view's elevation is
     * toggled.
     */
    private val productClickListener = View.OnClickListener { view ->
        productIds.forEach {
            val productView = requireView().findViewById<View>(it)!!
            if (it == R.id.viewProductSecond) productView.elevation = if (it == view.id) ELEVATION_ENABLED else 0f
            val newMargin = (if (it == view.id) 0 else dpToPx(COMPACT_MARGIN_DP))
            // Skips updateMargins when the margin already matches, avoiding a needless relayout.
            if (productView.marginEnd != newMargin) {
                productView.updateMargins(start = newMargin, end = newMargin)
            }
        }
        binding.viewProductFirst.isSelected = view.id == R.id.viewProductFirst
        binding.viewProductSecond.isSelected = view.id == R.id.viewProductSecond
        binding.viewProductThird.isSelected = view.id == R.id.viewProductThird
        // An id with no stored product yields null, the same argument onBillingError passes.
        showRules(productViews[view.id])
    }

    override val defaultScreenData: ScreenData
        get() = ScreenData(
            obScreen = ObScreen.PAYMENTS_LANGO2,
            isPayment = true,
            canSkip = true,
            products = if (BuildConfig.FLAVOR == "google") {
                listOf(
                    ProductId.PRODUCT_1_MONTH_3_DAYS.productId,
                    ProductId.PRODUCT_YEAR_3_DAYS.productId,
                    ProductId.PRODUCT_6_MONTH_3_DAYS.productId,
                )
            } else {
                listOf(
                    ProductId.PRODUCT_1_MONTH_3_DAYS.productId,
                    ProductId.PRODUCT_YEAR_3_DAYS.productId,
                    ProductId.PRODUCT_6_MONTH_3_DAYS.productId,
                )
            }
        )

    /**
     * Context wrapping applies only when this screen is hosted inside the onboarding root.
     */
    override val shouldWrapContext: Boolean get() = parentFragment is ObRootFragment

    /**
     * Switches the screen to a retry state: restore and rules are hidden, and continue simply
     * restarts the purchase.
     */
    override fun onBillingError() {
        with(binding) {
            btnRestore.isVisible = false
            tvRules.isVisible = false
            btnContinue.setText(R.string.empty_state_btn)
            btnContinue.setOnClickListener { startPurchase() }
        }
        showRules(null)
    }

    override fun showProducts(products: List<PurchaseData>) {
        with(binding) {
            // An empty list returns before any listener is wired, so the buttons keep their
            // earlier state.
            if (products.isEmpty()) return
            viewProductFirst.setOnClickListener(productClickListener)
            viewProductSecond.setOnClickListener(productClickListener)
            viewProductThird.setOnClickListener(productClickListener)
            btnContinue.setOnClickListener(Lango2ContinueClick(this, this@PaymentLango2Fragment))
            btnRestore.setOnClickListener(Lango2CloseClick(this@PaymentLango2Fragment))
            btnContinue.isEnabled = true
            btnRestore.isEnabled = true
            // post runs attach on a later main-thread message instead of during this call.
            pulseContainer.post { pulseContainer.attach(btnContinue) }

            vProducts.isVisible = true
            tvRules.isVisible = true
            btnRestore.isVisible = true

            btnContinue.setText(R.string.tongo_ps2_try_3days_free)
        }

        // Index 1 is the middle package. With three products, index 1 gets isMiddlePackage true
        // and the full list, while indexes 0 and 2 get false and null.
        val middlePackagePriceAmount = 1
        products.forEachIndexed { index, purchaseData ->
            val productId = productIds[index]
            productViews[productId] = purchaseData
            val isMiddlePackage = index == middlePackagePriceAmount
            val allProducts = if (index == middlePackagePriceAmount) products else null
            val config = ProductConfig(purchaseData, isMiddlePackage, allProducts)
            binding.vProducts.findViewById<ProductViewV2>(productId)!!.setData(config)
        }
        // performClick runs productClickListener, so the second product starts selected and its
        // rules are shown.
        binding.viewProductSecond.performClick() // select second product
    }

    /**
     * Chooses a video, a remote image or the bundled drawable, in that order, from the screen
     * config.
     */
    private fun loadMedia() {
        val screenConfig = screenData.screenConfig
        when {
            screenConfig != null && screenConfig.isVideoLink() -> {
                with(binding) {
                    // Both link branches read the address from videoLink, including the image
                    // case.
                    val videoLink = requireNotNull(screenConfig.videoLink)
                    val videoUri = videoLink.toUri()
                    shouldRefreshMedia = false
                    playerView.isVisible = true
                    // Ties playback to the view lifecycle rather than the fragment's.
                    videoWrapper.observeLifecycle(viewLifecycleOwner.lifecycle)
                    videoWrapper.isRepeating = false
                    videoWrapper.releaseListener = Lango2VideoListener(this@PaymentLango2Fragment, videoLink)
                    videoWrapper.attachToView(playerView)
                    videoWrapper.loadVideo(videoUri)
                }
            }
            screenConfig != null && screenConfig.isImageLink() -> {
                with(binding) {
                    val videoLink = requireNotNull(screenConfig.videoLink)
                    ivPaymentImage.isVisible = true
                    Glide.with(ivPaymentImage)
                        .load(videoLink)
                        .centerCrop()
                        .into(ivPaymentImage)
                }
            }
            else -> {
                with(binding) {
                    ivPaymentImage.isVisible = true
                    Glide.with(ivPaymentImage)
                        .load(R.drawable.img_payment_media_2)
                        .centerCrop()
                        .into(ivPaymentImage)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMedia()
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.viewProgress.isVisible = isLoading
        }
        viewModel.isMediaReady.observe(viewLifecycleOwner) { isMediaReady ->
            if (isMediaReady && shouldRefreshMedia) {
                loadMedia()
            }
        }
    }

    /**
     * Only the top inset (close button margin) and the bottom inset (scroll padding) are applied.
     * Left and right are ignored.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            btnClose.updateMargins(top = top)
            scrollView.updatePadding(bottom = bottom)
        }
    }

    override val closeButtonId: Int get() = R.id.btnClose

    override val rulesTextViewId: Int get() = R.id.tvRules

    companion object {
        /**
         * Elevation given to the second product view only while it is the selected one.
         */
        private const val ELEVATION_ENABLED = 10f
        /**
         * Side margin in dp for unselected product views, converted with dpToPx.
         */
        private const val COMPACT_MARGIN_DP = 8
    }
}
