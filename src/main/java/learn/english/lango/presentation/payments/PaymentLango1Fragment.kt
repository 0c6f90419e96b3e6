/*
 * Shows a paywall with up to three subscription products, a header picture or video, and Continue
 * and Restore buttons. showProducts fills the product views and productsById, then selects the
 * second product. productClickListener uses that map to pick the rules text for the tapped
 * product. loadPaymentMedia runs once in onViewCreated and runs again when the view model reports
 * videoReady while videoPending is true. onBillingError turns the Continue button into a purchase
 * retry.
 */
package learn.english.lango.presentation.payments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import app.billing.ProductId
import app.product.model.PurchaseData
import app.payments.Lango1ContinueClickListener
import app.payments.Lango1FlagSetter
import app.payments.Lango1ProductClickListener
import paywall.base.PaywallFragment
import app.product.config.ProductConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import learn.english.lango.databinding.FragmentPaymentLango1Binding
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.ScreenData
import learn.english.lango.huawei.BuildConfig
import learn.english.lango.huawei.R
import learn.english.lango.presentation.onboarding.ObRootFragment
import learn.english.lango.utils.video.VideoWrapper
import learn.english.lango.utils.widgets.products.ProductViewV1
import org.koin.android.ext.android.inject
import app.util.updateMargins

class PaymentLango1Fragment :
    PaywallFragment(R.layout.fragment_payment_lango_1) {

    override val showsTopBar: Boolean = true

    /** Like the other paywalls: the onboarding's light theme where ObRootFragment shows it. */
    override val shouldWrapContext: Boolean get() = parentFragment is ObRootFragment

    private val binding by viewBinding(FragmentPaymentLango1Binding::bind)

    /**
     * Maps a product view's id to the product shown in it and is read back by
     * productClickListener. It is internal, so other classes in the same module can use it.
     */
    internal val productsById: MutableMap<Int, PurchaseData> = mutableMapOf()

    /**
     * Slot order for showProducts: product i goes into the view at index i, so a list of more than
     * three products would throw IndexOutOfBoundsException.
     */
    private val productViewIds: MutableList<Int> = mutableListOf(
        R.id.viewProductFirst, R.id.viewProductSecond, R.id.viewProductThird
    )

    /**
     * Read by the videoReady observer; loadPaymentMedia clears it before each video load.
     */
    internal var videoPending: Boolean = false

    private val videoWrapper: VideoWrapper by inject()

    override val closeButtonId: Int get() = R.id.btnClose

    override val rulesTextViewId: Int get() = R.id.tvRules

    override val defaultScreenData: ScreenData
        get() = ScreenData(
            obScreen = ObScreen.PAYMENTS_LANGO1,
            isPayment = true,
            canSkip = true,
            products = when(BuildConfig.FLAVOR) {
                "google" -> listOf(
                    ProductId.PRODUCT_WEEK_TRIAL.productId,
                    ProductId.PRODUCT_YEAR_EXPENSIVE.productId,
                    ProductId.PRODUCT_3MONTH.productId
                )

                else -> listOf(
                    ProductId.PRODUCT_1_MONTH_3_DAYS.productId,
                    ProductId.PRODUCT_YEAR_3_DAYS.productId,
                    ProductId.PRODUCT_6_MONTH_3_DAYS.productId
                )
            }
        )

    /**
     * Hides Restore and the rules, and rebinds Continue to startPurchase so the user can retry.
     */
    override fun onBillingError() {
        with(binding) {
            btnRestore.isVisible = false
            tvRules.isVisible = false
            btnContinue.setText(R.string.empty_state_btn)
            btnContinue.setOnClickListener { startPurchase() }
            showError()
        }
    }

    override fun showProducts(products: List<PurchaseData>) {
        with(binding) {
            // With an empty list nothing changes: the product views get no listeners and Continue
            // keeps its current state.
            if (products.isNotEmpty()) {
                viewProductFirst.setOnClickListener(productClickListener)
                viewProductSecond.setOnClickListener(productClickListener)
                viewProductThird.setOnClickListener(productClickListener)

                btnContinue.setOnClickListener(Lango1ProductClickListener(binding, this@PaymentLango1Fragment))
                btnRestore.setOnClickListener(Lango1ContinueClickListener(this@PaymentLango1Fragment))
                btnContinue.isEnabled = true
                btnRestore.isEnabled = true

                // post defers attaching the pulse effect until the container's queue runs it,
                // after the current layout work.
                pulseContainer.post {
                    pulseContainer.attach(btnContinue)
                }
                vProducts.isVisible = true
                tvRules.isVisible = true

                btnRestore.isVisible = true
                btnContinue.setText(R.string.paywall_get_my_plan)

                products.forEachIndexed { i, product ->
                    val viewId: Int = productViewIds[i]
                    productsById[viewId] = product

                    val productViewConfig = ProductConfig(
                        product = product,
                        isMostPopular = i == 1,
                        products = if (i == 1) products else null
                    )
                    vProducts.findViewById<ProductViewV1>(viewId)!!
                        .setData(productViewConfig)
                }

                // Selects the second product by default, which also shows its rules through
                // productClickListener.
                viewProductSecond.performClick()
            }
        }
    }

    private fun loadPaymentMedia() {
        // Order of checks: video first, then image, then the bundled default drawable, which is
        // also used when screenConfig is null.
        val screenConfig = screenData.screenConfig
        when {
            screenConfig?.isVideoLink == true -> {
                // The video branch requires videoLink to be non-null and throws otherwise.
                val videoLink: String = requireNotNull(screenConfig.videoLink)
                with(binding) {
                    videoPending = false
                    playerView.isVisible = true
                    videoWrapper.observeLifecycle(viewLifecycleOwner.lifecycle)
                    videoWrapper.isRepeating = false
                    // The release listener gets the fragment and the link; its behaviour is
                    // defined in Lango1FlagSetter.
                    videoWrapper.releaseListener = Lango1FlagSetter(
                        fragment = this@PaymentLango1Fragment,
                        text = videoLink
                    )
                    videoWrapper.attachToView(playerView)
                    videoWrapper.loadVideo(Uri.parse(videoLink))
                }
            }

            screenConfig?.isImageLink == true -> {
                // This branch also reads videoLink and requires it to be non-null.
                val imageLink: String = requireNotNull(screenConfig.videoLink)
                with(binding) {
                    ivPaymentImage.isVisible = true
                    Glide.with(ivPaymentImage).load(imageLink).centerCrop().into(ivPaymentImage)
                }
            }

            else -> {
                with(binding) {
                    ivPaymentImage.isVisible = true
                    Glide.with(ivPaymentImage)
                        .load(R.drawable.img_payment_media_default)
                        .centerCrop()
                        .into(ivPaymentImage)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPaymentMedia()
        viewModel.isLoading.observe(
            viewLifecycleOwner, Observer { isLoading ->
                binding.viewProgress.isVisible = isLoading
            }
        )

        // Loads the media a second time only when readiness is reported while a video is still
        // marked pending.
        viewModel.videoReady.observe(
            viewLifecycleOwner, Observer { isReady ->
                // Reload the media if the previous video attempt left it pending
                if (isReady && videoPending) {
                    loadPaymentMedia()
                }
            }
        )
    }

    /**
     * Only the top and bottom insets are used: the top moves the close button down and the bottom
     * pads the scroll content. Left and right are ignored.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            btnClose.updateMargins(top = top)
            scrollView.updatePadding(bottom = bottom)
        }
    }

    /**
     * Keeps exactly one product view selected, the tapped one. showRules gets null if the tapped
     * id is not in productsById.
     */
    private val productClickListener = View.OnClickListener {
        with(binding) {
            viewProductFirst.isSelected = (it.id == R.id.viewProductFirst)
            viewProductSecond.isSelected = (it.id == R.id.viewProductSecond)
            viewProductThird.isSelected = (it.id == R.id.viewProductThird)
        }
        showRules(productsById[it.id])
    }
}
