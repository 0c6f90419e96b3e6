/*
 * Holds the paywall's billing state: the product details that LoadProductsCoroutine fills in, the
 * purchases made on this screen, and the LiveData the screen observes. purchase logs the click,
 * asks billingManager to buy a loaded product, adds the result to purchasedProducts, and then logs
 * two analytics events for each purchase before publishing the set to purchasedLiveData.
 * restorePurchases queries every ProductType and publishes what it finds to restoredProducts. Both
 * run through runCoroutine with showLoading set, and handleError logs a BillingException as a
 * failure event before the base handling. The billing connection is ended when the view model is
 * cleared.
 */
package app.payments

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.product.model.BillingManager
import app.product.model.ProductInfo
import app.product.model.ProductType
import app.product.model.Purchase
import app.product.model.PurchaseData
import app.analytics.AnalyticsManager
import base.utils.ConsumableLiveData
import app.ui.fragment.BaseViewModel
import learn.english.lango.presentation.payments.model.InAppPaymentTrigger
import learn.english.lango.purchases.BillingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.CoroutineContext

class BillingViewModel(
    internal val screenName: String,
    internal val productIds: Set<String>,
    private val paymentTrigger: InAppPaymentTrigger?,
    internal val billingManager: BillingManager,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * Runs once per view model instance; the source is null when there is no payment trigger.
     */
    init {
        analyticsManager.logEvent(
            "unlock_any__screen__load",
            mapOf("screen" to screenName, "source" to paymentTrigger?.analyticsName)
        )
    }

    internal val productInfos = mutableSetOf<ProductInfo>()
    /**
     * Only ever added to here, so once it holds a purchase, later purchase calls skip the billing
     * flow.
     */
    private val purchasedProducts = mutableSetOf<Purchase>()
    internal val productsData = MutableLiveData<List<PurchaseData>>()
    val purchasedLiveData = MutableLiveData<Set<Purchase>>()
    val restoredProducts = MutableLiveData<Set<Purchase>>()


    internal val eventSignal = ConsumableLiveData<Unit>()
    /**
     * isMediaReady, videoReady and isResumed all return this one LiveData, so a value set through
     * any of them shows in all three; isLoading and viewModel both return the inherited loading.
     */
    val flag = MutableLiveData<Boolean>()
    val isMediaReady: MutableLiveData<Boolean> get() = flag
    val videoReady: MutableLiveData<Boolean> get() = flag
    val isLoading: MutableLiveData<Boolean> get() = loading
    val isResumed: MutableLiveData<Boolean> get() = flag
    val viewModel: MutableLiveData<Boolean> get() = loading

    /** The paywall's restore button. */
    fun onPaymentClicked() = restorePurchases()

    internal val analytics: AnalyticsManager get() = analyticsManager

    /**
     * Requires productsData to be set already, or the !! throws. Returns a one-element list
     * holding the loaded PurchaseData whose ids match a recorded purchase, in productsData order.
     */
    private fun purchaseProducts(): List<List<PurchaseData>> {
        val purchases = productsData.value!!
        val purchaseProducts = purchasedProducts.map { it.productId }
        return listOf(
            purchases.filter {
                it.productId in purchaseProducts
            }
        )
    }

    private fun logPurchaseEvents() {
        val purchaseData = purchaseProducts()[0]
        for (product in purchasedProducts) {
            // first throws NoSuchElementException if a purchase's id has no loaded PurchaseData.
            val pr = purchaseData.first { it.productId == product.productId }
            val params = mapOf(
                "product" to product.productId,
                "af_currency" to pr.currency,
                "af_revenue" to pr.price,
                "screen" to screenName,
                "transaction_id" to product.purchaseToken?.md5(),
                "order_id" to product.orderId,
                "source" to paymentTrigger?.analyticsName
            )
            analyticsManager.logEvent("unlock__any_plan__purchase", params)
            analyticsManager.logEvent("af_purchase", params)
        }
        purchasedLiveData.setValue(purchasedProducts)
    }

    private fun String.md5() =
        try {
            val bytes = MessageDigest
                .getInstance("MD5")
                .digest(this.toByteArray())
            // Each byte is masked to 0..255 and appended as unpadded hex, so byte 10 adds "a" and
            // byte 255 adds "ff".
            bytes.fold("", { str, it -> str + Integer.toHexString(it.toInt() and 255) })
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }

    override fun onCleared() {
        billingManager.endConnection()
        super.onCleared()
    }

    override fun handleError(coroutineContext: CoroutineContext, t: Throwable) {
        // Only billing failures get the fail event; every error still reaches the base handler.
        if (t is BillingException) {
            analyticsManager.logEvent(
                "unlock__any_plan__fail",
                mapOf("error" to t.error.message)
            )
        }
        super.handleError(coroutineContext, t)
    }

    fun purchase(activity: Activity, productId: String, clickedFrom: String) = runCoroutine(showLoading = true) {
        analyticsManager.logEvent(
            "unlock__any_plan__purchase_click",
            mapOf("screen" to screenName, "product" to productId, "place" to clickedFrom)
        )

        // With purchases already recorded, no new billing flow starts and the existing purchases
        // are logged and published again.
        if (purchasedProducts.isNotEmpty()) {

            logPurchaseEvents()

            return@runCoroutine
        } else {
            // A product id that was not loaded into productInfos is ignored without any event.
            if (productInfos.find { it.productId == productId } == null) {
                return@runCoroutine
            }

            purchasedProducts += billingManager.purchase(
                activity,
                productInfos.find { it.productId == productId }!!.productId
            )

            // Events are logged only when the billing call added at least one purchase.
            if (purchasedProducts.isNotEmpty()) {
                logPurchaseEvents()
            }
        }
    }

    fun restorePurchases() = runCoroutine(showLoading = true) {
        val restoredProducts = mutableSetOf<Purchase>()
        // Results from every product type are merged into one set.
        ProductType.values().forEach { restoredProducts.addAll(billingManager.queryPurchases(it)) }
        for (purchase in restoredProducts) {
            analyticsManager.logEvent(
                "unlock__restore__click",
                mapOf("product" to purchase.productId, "screen" to screenName)
            )
        }
        // The qualifier is needed because the local restoredProducts shadows the property.
        this@BillingViewModel.restoredProducts.setValue(restoredProducts)
    }
}
