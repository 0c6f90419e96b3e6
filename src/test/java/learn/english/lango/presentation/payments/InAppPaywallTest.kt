package learn.english.lango.presentation.payments

import app.di.startStandInForApp
import app.di.stopForApp
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import app.content.model.SystemNotificationData
import app.content.model.UserCredentials
import app.core.GlobalActionOpenInappPayment
import app.data.repository.UserRepository
import app.di.resetWorkManager
import app.domain.interactors.GetUserInteractor
import app.notifications.SpecialOfferNotification
import com.huawei.hms.iap.Iap
import kotlinx.coroutines.runBlocking
import learn.english.lango.huawei.R
import learn.english.lango.presentation.main.AppStartTest
import learn.english.lango.presentation.main.MainActivity
import learn.english.lango.presentation.payments.model.InAppPaymentTrigger
import learn.english.lango.presentation.payments.model.InAppPaymentType
import learn.english.lango.purchases.presentation.PurchaseProcessingActivity
import learn.english.lango.utils.widgets.products.ProductViewV2
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalTime
import standin.StandInServer
import java.util.Locale

/** The in-app paywall as paid content opens it, against the store and backend stand-ins. */
@RunWith(RobolectricTestRunner::class)
class InAppPaywallTest {

    @After
    fun tearDown() {
        Iap.clearPurchases()
        stopKoin()
        resetWorkManager()
    }

    companion object {
        // Started before the App, whose HTTP client takes the server's address when it starts.
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandInForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stopForApp()
    }

    private fun idleUntil(done: () -> Boolean) =
        repeat(250) { if (!done()) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

    @Test
    fun thePaywallSellsTheStoreProductsAndOnlyAPurchaseMadeMakesTheUserPremium() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<UserRepository>().signUp(UserCredentials("ann@example.org", "secret")) }
        val activity = AppStartTest.launchActivityThroughSplash()
        val nav = activity.findNavController(R.id.navHostFragmentRoot)
        fun isPaid() = runBlocking { koin.get<GetUserInteractor>().getUser()!!.isPaid }

        // A paid lesson's way in: the paywall the remote config picks (the video one by default).
        nav.navigate(GlobalActionOpenInappPayment(InAppPaymentTrigger.LESSON, InAppPaymentType.NOT_DEFINED))
        idleUntil { activity.findViewById<View>(R.id.vProducts)?.isVisible == true }
        // The store's products on the cards, the middle one preselected with its price.
        val paywall = FragmentManager.findFragment<PaymentLango2Fragment>(activity.requireViewById(R.id.vProducts))
        val middle = activity.requireViewById<ProductViewV2>(R.id.viewProductSecond)
        val product = paywall.productViews.getValue(R.id.viewProductSecond)
        assertEquals(3, paywall.productViews.size)
        assertTrue(middle.isSelected)
        assertTrue(middle.binding.tvPrice.text.contains(String.format(Locale.US, "%.2f", product.price)))

        fun buyTheSelectedProduct() {
            activity.requireViewById<View>(R.id.btnContinue).performClick()
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val checkout = shadowOf(activity).nextStartedActivity
            assertEquals(PurchaseProcessingActivity::class.java.name, checkout.component?.className)
            Robolectric.buildActivity(PurchaseProcessingActivity::class.java, checkout).create()
        }

        // Nothing bought: the checkout ends cancelled, the user stays unpaid on the paywall.
        buyTheSelectedProduct()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.paywall_payment_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.inAppPayments, nav.currentDestination?.id)
        assertFalse(isPaid())

        // The test makes the purchase in the store and the backend confirms its token.
        server.registerValidPurchase(Iap.registerPurchase(product.productId))
        buyTheSelectedProduct()
        idleUntil { nav.currentDestination?.id == R.id.home }
        assertEquals(R.id.home, nav.currentDestination?.id)
        assertTrue(isPaid())
    }

    @Test
    fun restoreSaysWhenNothingIsOwnedAndAnOwnedPurchaseMakesTheUserPremium() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<UserRepository>().signUp(UserCredentials("cid@example.org", "secret")) }
        val activity = AppStartTest.launchActivityThroughSplash()
        val nav = activity.findNavController(R.id.navHostFragmentRoot)
        nav.navigate(GlobalActionOpenInappPayment(InAppPaymentTrigger.LESSON, InAppPaymentType.NOT_DEFINED))
        idleUntil { activity.findViewById<View>(R.id.btnRestore)?.isVisible == true }

        // Nothing owned in the store: the paywall says so and stays.
        activity.requireViewById<View>(R.id.btnRestore).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.paywall_restore_no_subscriptions), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.inAppPayments, nav.currentDestination?.id)

        // A subscription bought earlier (in the store, confirmed by the backend) is restored: premium, Home.
        server.registerValidPurchase(Iap.registerPurchase("la.android.month.3.days.11.99"))
        activity.requireViewById<View>(R.id.btnRestore).performClick()
        idleUntil { nav.currentDestination?.id == R.id.home }
        assertEquals(R.id.home, nav.currentDestination?.id)
        assertTrue(runBlocking { koin.get<GetUserInteractor>().getUser()!!.isPaid })
    }

    @Test
    fun theThirdPaywallShowsTheTitleOfTheContentThatOpenedItAndClosesBackToIt() {
        runBlocking { GlobalContext.get().get<UserRepository>().signUp(UserCredentials("eve@example.org", "secret")) }
        val activity = AppStartTest.launchActivityThroughSplash()
        val nav = activity.findNavController(R.id.navHostFragmentRoot)

        // A book's way in, with the variant the "b" experiment gives: the book title, the store's products.
        nav.navigate(GlobalActionOpenInappPayment(InAppPaymentTrigger.BOOK, InAppPaymentType.PS_LANGO_3))
        idleUntil { activity.findViewById<View>(R.id.vProducts)?.isVisible == true }
        val paywall = FragmentManager.findFragment<PaymentLango3Fragment>(activity.requireViewById(R.id.vProducts))
        assertEquals(activity.getString(R.string.lango_3_title_read_books), activity.requireViewById<TextView>(R.id.tvTitle).text)
        assertEquals(3, paywall.productsById.size)
        assertTrue(activity.requireViewById<View>(R.id.viewProductSecond).isSelected)

        // It may be skipped: close leaves the paywall for the screen that opened it.
        activity.requireViewById<View>(R.id.btnClose).performClick()
        idleUntil { nav.currentDestination?.id == R.id.home }
        assertEquals(R.id.home, nav.currentDestination?.id)
    }

    @Test
    fun theSpecialOfferNotificationOpensTheOfferPaywallWhichCloses() {
        runBlocking { GlobalContext.get().get<UserRepository>().signUp(UserCredentials("dee@example.org", "secret")) }
        // The tap on the offer notification, as the system hands its intent to the app.
        val app = RuntimeEnvironment.getApplication()
        val offer = SpecialOfferNotification(app, SystemNotificationData(1, LocalTime.NOON), null, null)
        val tap = shadowOf(runBlocking { offer.getContentIntent() }).savedIntent
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val nav = activity.findNavController(R.id.navHostFragmentRoot)
        idleUntil { activity.findViewById<View>(R.id.btnRestore)?.isVisible == true }

        // Home opened the offer paywall: the cheaper lifetime product against the dearer one.
        assertEquals(R.id.inAppPayments, nav.currentDestination?.id)
        fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()
        assertEquals("-51%", text(R.id.tvOfferPercent))
        assertEquals("$99.99", text(R.id.tvOldPrice))
        assertEquals(activity.getString(R.string.special_offer_1_description_unlimited, "$49.99"), text(R.id.tvDescription))

        // The offer may be skipped: its close goes back to Home.
        activity.requireViewById<View>(R.id.btnClose).performClick()
        idleUntil { nav.currentDestination?.id == R.id.home }
        assertEquals(R.id.home, nav.currentDestination?.id)
    }
}
