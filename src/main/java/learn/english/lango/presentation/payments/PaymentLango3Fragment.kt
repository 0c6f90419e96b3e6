/*
 * Shows a paywall of up to three subscription products, with a title, hero image and close-button
 * tint chosen from the trigger stored in the parent fragment's arguments. The products and
 * billing-error handling come in through overrides of PaywallFragment hooks. showProducts binds
 * each product to a fixed slot view, records it in productsById, and clicks the middle slot so
 * that one product is selected and its rules are shown. The trigger-based values are lazy and are
 * first read in onViewCreated, once the parent and its arguments exist.
 */
package learn.english.lango.presentation.payments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import app.util.updateMargins
import app.billing.ProductId
import learn.english.lango.databinding.FragmentPaymentLango3Binding
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.ScreenData
import learn.english.lango.huawei.R
import learn.english.lango.presentation.onboarding.ObRootFragment
import paywall.base.PaywallFragment
import app.payments.Lango3CloseClick
import app.payments.Lango3ContinueClick
import app.payments.inapp.InAppPaymentsRootFragmentArgs
import learn.english.lango.presentation.payments.model.InAppPaymentTrigger
import app.product.model.PurchaseData
import learn.english.lango.utils.widgets.products.ProductViewV3
import app.product.config.ProductConfig

class PaymentLango3Fragment : PaywallFragment(R.layout.fragment_payment_lango_3) {

    /**
     * Lists the three product ids this screen asks for, marked as a payment screen that may be
     * skipped.
     */
    override val defaultScreenData: ScreenData
        get() = ScreenData(
            screen = ObScreen.PAYMENTS_LANGO3,
            isPayment = true,
            canSkip = true,
            products = setOf(
                ProductId.PRODUCT_1_MONTH_3_DAYS.productId,
                ProductId.PRODUCT_YEAR_3_DAYS.productId,
                ProductId.PRODUCT_6_MONTH_3_DAYS.productId,
            )
        )

    /**
     * The context is wrapped only when the screen sits inside the onboarding root.
     */
    override val shouldWrapContext: Boolean
        get() = parentFragment is ObRootFragment

    private val binding: FragmentPaymentLango3Binding by viewBinding(FragmentPaymentLango3Binding::bind)

    private val trigger: InAppPaymentTrigger by lazy {
        // The trigger is read from the parent's arguments, not this fragment's, so the parent must
        // carry InAppPaymentsRootFragmentArgs or this throws on first access.
        InAppPaymentsRootFragmentArgs.fromBundle(requireParentFragment().requireArguments()).trigger
    }

    private val productClickListener = View.OnClickListener { v ->
        binding.apply {
            // Exactly one slot ends up selected, the one clicked; the other two are cleared.
            viewProductFirst.isSelected = v.id == R.id.viewProductFirst
            viewProductSecond.isSelected = v.id == R.id.viewProductSecond
            viewProductThird.isSelected = v.id == R.id.viewProductThird
        }
        // Gives null for a slot that was never bound to a product.
        showRules(productsById[v.id])
    }

    /**
     * Slot order follows list order: product index 0 goes to the first slot, index 1 to the
     * second, and so on.
     */
    private val productViewIds = listOf(
        R.id.viewProductFirst,
        R.id.viewProductSecond,
        R.id.viewProductThird,
    )

    /**
     * Keyed by slot view id. Entries are overwritten when showProducts runs again, but never
     * removed.
     */
    internal val productsById = mutableMapOf<Int, PurchaseData>()

    override val paymentTrigger: InAppPaymentTrigger get() = trigger

    override val closeButtonId: Int get() = R.id.btnClose

    override val rulesTextViewId: Int get() = R.id.tvRules

    override fun onBillingError() {
        binding.apply {
            btnRestore.isGone = true
            tvRules.isGone = true
            // Turns Continue into a retry that restarts the purchase, while restore and the rules
            // stay hidden.
            btnContinue.setText(R.string.empty_state_btn)
            btnContinue.setOnClickListener { startPurchase() }
            showToast()
        }
    }

    override fun showProducts(products: List<PurchaseData>) {
        // An empty list leaves the buttons disabled and the product block hidden.
        if (products.isEmpty()) {
            return
        }

        binding.apply {
            viewProductFirst.setOnClickListener(productClickListener)
            viewProductSecond.setOnClickListener(productClickListener)
            viewProductThird.setOnClickListener(productClickListener)

            btnContinue.setOnClickListener(Lango3ContinueClick(this, this@PaymentLango3Fragment))
            btnRestore.setOnClickListener(Lango3CloseClick(this@PaymentLango3Fragment))

            btnContinue.isEnabled = true
            btnRestore.isEnabled = true

            // The attach is posted so it runs after the current pass, when btnContinue has been
            // laid out.
            pulseContainer.post {
                pulseContainer.attach(btnContinue)
            }

            vProducts.isVisible = true
            tvRules.isVisible = true
            btnRestore.isVisible = true

            btnContinue.setText(R.string.tongo_ps2_try_3days_free)

            // Only three slots exist, so a fourth product has no id in productViewIds and indexing
            // throws.
            products.forEachIndexed { index, purchaseData ->
                val productViewId = productViewIds[index]

                productsById[productViewId] = purchaseData
                // Only the second product gets the full list of products
                val productViewConfig = ProductConfig(
                    product = purchaseData,
                    isMostPopular = index == 1,
                    products = if (index == 1) {
                        products
                    } else {
                        null
                    },
                )
                // Each slot id must be a descendant of vProducts, or the non-null assertion
                // throws.
                val productView: ProductViewV3 = vProducts.findViewById(productViewId)!!
                productView.setData(productViewConfig)
            }

            // Runs productClickListener on the middle slot. With a single product, that slot has
            // no entry, so showRules receives null.
            viewProductSecond.performClick()
        }
    }

    private val closeTintColor: Int by lazy {
        // The close icon is white for the book trigger and black for every other trigger.
        if (trigger == InAppPaymentTrigger.BOOK) {
            Color.WHITE
        } else {
            Color.BLACK
        }
    }

    private val titleResId: Int by lazy {
        // Used as an expression, the when must cover every trigger value.
        when (trigger) {
            InAppPaymentTrigger.LESSON, InAppPaymentTrigger.CHALLENGE -> {
                R.string.lango_3_title_learn_effectively
            }
            InAppPaymentTrigger.ARTICLE, InAppPaymentTrigger.QUOTE -> {
                R.string.lango_3_title_read_without_limits
            }
            InAppPaymentTrigger.BOOK -> {
                R.string.lango_3_title_read_books
            }
        }
    }

    private val imageResId: Int by lazy {
        when (trigger) {
            InAppPaymentTrigger.LESSON -> {
                R.drawable.img_ps_lang_3_lesson
            }
            InAppPaymentTrigger.CHALLENGE -> {
                R.drawable.img_ps_lango_3_challenge
            }
            InAppPaymentTrigger.ARTICLE -> {
                R.drawable.img_ps_lango_3_article
            }
            InAppPaymentTrigger.QUOTE -> {
                R.drawable.img_ps_lang_3_quote
            }
            InAppPaymentTrigger.BOOK -> {
                R.drawable.img_ps_lango_3_book
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            tvTitle.setText(titleResId)

            btnClose.imageTintList = ColorStateList.valueOf(closeTintColor)

            Glide.with(ivPaymentImage).load(imageResId).centerCrop().into(ivPaymentImage)

            // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
            viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
                binding.viewProgress.isVisible = isLoading
            }
        }
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.apply {
            // The top inset is added to the base spacing. For example, a space_xxsmall of 8px and
            // an inset of 24 give a 32px margin.
            btnClose.updateMargins(
                top = resources.getDimensionPixelSize(R.dimen.space_xxsmall) + top
            )
            // The bottom inset becomes scroll padding, so the last content can scroll clear of the
            // system bar.
            scrollView.updatePadding(bottom = bottom)
        }
    }

}
