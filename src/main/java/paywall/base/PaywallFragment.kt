/*
 * Base paywall screen that chooses its screen data, builds a BillingViewModel from it, loads
 * products and passes the view model's outcomes to the parent fragment. On every resume it checks
 * store availability and, when the latest store is installed, runs the product-loading coroutine;
 * loaded products reach the subclass through showProducts. Subclasses supply the layout, the view
 * ids, the default screen data and their reaction to billing errors. The parent fragment must
 * implement the selection listener.
 */
package paywall.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import app.availability.Availability
import app.availability.AvailabilityChecker
import learn.english.lango.utils2.SelectionListener as BillingParentFragmentListener
import app.payments.BillingViewModel
import app.payments.LoadProductsCoroutine
import app.product.model.PurchaseData
import app.product.model.SubscriptionData
import app.product.model.priceString
import app.ui.fragment.SlideTransitionFragment
import app.util.handleErrors
import app.util.overrideUiMode
import app.util.setHtmlLink
import app.util.toast
import learn.english.lango.domain.model.ScreenConfig
import learn.english.lango.domain.model.ScreenData
import learn.english.lango.huawei.R
import learn.english.lango.presentation.payments.model.InAppPaymentTrigger
import learn.english.lango.purchases.BillingException
import app.purchases.BillingResponse as BillingResponseCode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

abstract class PaywallFragment(@LayoutRes layoutId: Int) : SlideTransitionFragment(layoutId) {

    protected val billingManager: AvailabilityChecker by inject()
    /**
     * Both ids are looked up with !!, so the layout must contain a view for each.
     */
    protected abstract val rulesTextViewId: Int
    protected abstract val closeButtonId: Int
    protected abstract val defaultScreenData: ScreenData

    protected open val paymentTrigger: InAppPaymentTrigger?
        get() = null

    /**
     * Resolved on first use inside the observers; it throws if there is no parent or the parent
     * does not implement the listener.
     */
    private val parentListener: BillingParentFragmentListener by lazy {
        requireParentFragment() as BillingParentFragmentListener
    }

    protected abstract fun showProducts(products: List<PurchaseData>)
    protected abstract fun onBillingError()
    protected abstract val shouldWrapContext: Boolean

    /** A screen that is always shown in the light theme (the special offer) says so here. */
    protected open val forceLightMode: Boolean get() = false

    /**
     * With shouldWrapContext, the context is wrapped in AppTheme and overrideUiMode is applied
     * with the value 16; otherwise null is returned.
     */
    override fun wrapContext(context: Context): Context? {
        return if (shouldWrapContext) {
            ContextThemeWrapper(context, R.style.AppTheme).apply { overrideUiMode(context, 16) }
        } else {
            null
        }
    }

    protected fun startPurchase() {
        // Products are loaded with a loading indicator, the user is asked to resolve the store
        // problem, or an error is shown and the subclass reacts.
        when (billingManager.getAvailability(requireActivity())) {
            Availability.LATEST_INSTALLED -> {
                viewModel.runCoroutine(showLoading = true, block = LoadProductsCoroutine(viewModel))
            }
            Availability.USER_ACTION_NEEDED ->
                billingManager.resolveError(requireActivity())
            Availability.ERROR -> {
                toast(R.string.err_default)
                onBillingError()
            }
        }
    }

    protected open fun showRules(purchaseData: PurchaseData? = null) {
        // Only a subscription adds a price line; other purchase data or null gives an empty
        // prefix, leaving just the store rules.
        val ruleText = purchaseData?.let {
            if (it is SubscriptionData) {
                val price = getString(R.string.paywall_purchase_info, it.priceString)
                "$price\n"
            } else {
                ""
            }
        }.orEmpty()

        requireView().findViewById<TextView>(rulesTextViewId)!!.setHtmlLink(
                ruleText +
                // The store of this build is fixed at compile time
                if ("huawei" == "google") {
                    getString(R.string.paywall_rules_google)
                } else {
                    getString(R.string.paywall_rules_huawei)
                }
        )
    }

    /**
     * Built on first access from screenData; products!! throws if the chosen screen data has no
     * product list.
     */
    val viewModel: BillingViewModel by viewModel {
        parametersOf(
                screenData.buildIdentifier(),
                screenData.products!!,
                paymentTrigger
        )
    }

    protected val screenData: ScreenData by lazy {
        var actualData: ScreenData = defaultScreenData
        // Example: a default with 3 products and an argument with 2 keeps the default, while an
        // argument with 3 or more replaces it. Missing lists count as 0, so the argument wins when
        // neither has products.
        arguments?.getParcelable<ScreenData>(ARG_SCREEN_DATA)?.let { data ->
            if ((data.products?.size ?: 0) >= (actualData.products?.size ?: 0)) {
                actualData = data
            }
        }
        actualData
    }

    /** Loads the products again (a screen's retry after a billing error). */
    protected fun loadProducts() = startPurchase()

    /** After a billing error: the store's rules without a price line, as the other paywalls show them then. */
    protected fun showError() = showRules(null)

    /** After a billing error on the in-app variant: the general error message. */
    protected fun showToast() = toast(R.string.err_default)

    /** Whether the screen keeps the onboarding's top bar above it (the first paywall says so). */
    protected open val showsTopBar: Boolean get() = false

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including the first, so products are requested again whenever the
        // screen returns to the foreground.
        startPurchase()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handler returns true only for BillingException. A disconnected service also calls
        // onBillingError, an owned item only shows a toast, and any other code shows the
        // payment-failed message.
        handleErrors(viewModel) { error ->
            if (error is BillingException) {
                when (error.code) {
                    BillingResponseCode.SERVICE_DISCONNECTED -> {
                        onBillingError()
                        toast(R.string.err_no_connection)
                    }
                    BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        toast(R.string.paywall_already_subscribed)
                    }
                    else -> {
                        toast(R.string.paywall_payment_failed)
                    }
                }
                true
            } else {
                false
            }
        }

        viewModel.productsData.observe(viewLifecycleOwner, this::showProducts)
        // Bound to the view lifecycle: skip signals go to onSelectionCleared, purchases to
        // onItemsDeselected and restores to onItemsSelected.
        viewModel.eventSignal.observe(viewLifecycleOwner) { parentListener.onSelectionCleared() }
        viewModel.purchasedLiveData.observe(viewLifecycleOwner) { parentListener.onItemsDeselected(it) }
        viewModel.restoredProducts.observe(viewLifecycleOwner) { parentListener.onItemsSelected(it) }

        view.findViewById<View>(closeButtonId)!!.apply {
            // Hidden when the screen cannot be skipped; a click logs the skip with the screen name
            // and emits eventSignal, which the observer above passes to the parent.
            visibility = if (screenData.canSkip) View.VISIBLE else View.GONE
            setOnClickListener {
                viewModel.analytics.logEvent("unlock_screen_skip", mapOf("screen" to viewModel.screenName))
                viewModel.eventSignal.value = Unit
            }
            // Without a screen config or side, the button keeps the layout's gravity; LEFT maps to
            // START and any other side to END.
            val side = screenData.screenConfig?.getSide() ?: return@apply
            val gravity = if (side == ScreenConfig.ScreenSide.LEFT) Gravity.START else Gravity.END
            // The cast requires the button's parent to be a FrameLayout; reassigning the params
            // applies the new gravity.
            val params = layoutParams as FrameLayout.LayoutParams
            params.gravity = gravity
            layoutParams = params
        }
    }

    companion object {
        const val ARG_SCREEN_DATA = "ARG_SCREEN_DATA"
    }
}
