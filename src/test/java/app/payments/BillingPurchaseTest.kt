/*
 * Tests a paywall purchase through BillingViewModel, built by Koin for one paywall id and two
 * product ids, with Iap acting as the store. loadAndBuy loads the products, waits for them and
 * calls purchase on a plain Activity. It then creates the PurchaseProcessingActivity that the
 * purchase started, so its outcome reaches the view model. Without a registered purchase the
 * checkout ends as USER_CANCELLED. With one registered first, the purchase is passed on
 * acknowledged. Iap purchases are cleared and Koin stopped after each test.
 */
package app.payments

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.di.KoinStartupConfig
import app.purchases.BillingResponse
import com.huawei.hms.iap.Iap
import learn.english.lango.purchases.BillingException
import learn.english.lango.purchases.presentation.PurchaseProcessingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A paywall's purchase through the app's billing code and the HMS In-App Purchases stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingPurchaseTest {

    private val month = "la.android.1.month.3.days.9.99"
    private val year = "la.android.1.year.3.days.49.99"

    private val koin: Koin = startKoin(KoinStartupConfig(RuntimeEnvironment.getApplication(), false)).koin
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The parameters are the paywall id, the product ids to load and a null third value.
     */
    private val viewModel = koin.get<BillingViewModel> { parametersOf("payment_lango_1", setOf(month, year), null) }

    @After
    fun tearDown() {
        Iap.clearPurchases()
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Loads the products as the paywall does, then buys one through the store's checkout screen. */
    private fun loadAndBuy(productId: String) {
        // The products are loaded by running LoadProductsCoroutine through the view model's
        // runCoroutine.
        viewModel.runCoroutine(block = LoadProductsCoroutine(viewModel))
        // The store answers on a background thread: wait for the products to arrive.
        repeat(250) { if (viewModel.productsData.value == null) { Thread.sleep(20); idle() } }
        viewModel.purchase(activity, productId, "continue")
        idle()
        // nextStartedActivity takes the intent that purchase started, which must be the checkout
        // activity.
        val checkout = shadowOf(activity).nextStartedActivity
        assertEquals(PurchaseProcessingActivity::class.java.name, checkout.component?.className)
        // Robolectric does not start the activity itself, so it is created from the same intent
        // and its result then flows back to the view model.
        Robolectric.buildActivity(PurchaseProcessingActivity::class.java, checkout).create()
        idle()
    }

    @Test
    fun productsLoadWithTheStorePricesAndAnUnmadePurchaseEndsCancelled() {
        loadAndBuy(year)

        // Both products come back in this order, and index 1, the year product, is expected at
        // 49.99.
        assertEquals(listOf(month, year), viewModel.productsData.value!!.map { it.productId })
        assertEquals(49.99, viewModel.productsData.value!![1].price, 0.001)
        assertNull(viewModel.purchasedLiveData.value)
        // Nothing was registered in Iap, so the checkout ends as cancelled, stored as a
        // BillingException.
        assertEquals(BillingResponse.USER_CANCELLED, (viewModel.errors.value as BillingException).error)
    }

    @Test
    fun aPurchaseTheTestMadeIsHandedOnWithItsToken() {
        // Registering the product before loadAndBuy makes its checkout succeed.
        Iap.registerPurchase(month)

        loadAndBuy(month)

        val purchase = viewModel.purchasedLiveData.value!!.single()
        assertEquals(month, purchase.productId)
        // The purchase id is expected to equal the product id.
        assertEquals(month, purchase.id)
        assertEquals(true, purchase.acknowledged)
        assertNull(viewModel.errors.value)
    }
}
