package learn.english.lango.presentation.payments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import app.content.model.ObFlow
import app.data.prefs.UserPreferences
import app.di.resetWorkManager
import app.di.startStandInForApp
import app.di.stopForApp
import app.domain.interactors.GetUserInteractor
import com.huawei.hms.iap.Iap
import kotlinx.coroutines.runBlocking
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.ScreenData
import learn.english.lango.domain.model.onboarding.TargetLevel
import learn.english.lango.huawei.R
import learn.english.lango.presentation.main.AppStartTest
import learn.english.lango.presentation.main.MainActivity
import learn.english.lango.presentation.onboarding.lesson_duration.ObLessonDurationFragment
import learn.english.lango.purchases.presentation.PurchaseProcessingActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** The onboarding paywall variants a served flow may end on, opened by ObRootFragment against the store and backend stand-ins. */
@RunWith(RobolectricTestRunner::class)
class OnboardingPaywallVariantsTest {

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

    @After
    fun tearDown() {
        Iap.clearPurchases()
        stopKoin()
        resetWorkManager()
    }

    private val products = setOf("la.android.month.3.days.9.99", "la.android.year.3.days.49.99", "la.android.6.months.3.days.29.99")

    private fun idleUntil(done: () -> Boolean) =
        repeat(250) { if (!done()) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

    /** Serves [flow], starts the app and goes on from the consent screen into the onboarding. */
    private fun startOnboarding(vararg flow: ScreenData): MainActivity {
        runBlocking { GlobalContext.get().get<UserPreferences>().saveObFlow(ObFlow(flow.toList())) }
        val activity = AppStartTest.launchActivityThroughSplash()
        activity.findNavController(R.id.navHostFragmentRoot).navigate(R.id.action_gdpr_to_onboarding)
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun paywall(screen: ObScreen) = ScreenData(screen, 1, isPayment = true, canSkip = true, products = products)

    /** Waits for the store's products on the paywall's cards and returns the paywall. */
    private inline fun <reified T : Fragment> MainActivity.productsShown(): T {
        idleUntil { findViewById<View>(R.id.vProducts)?.isVisible == true }
        return FragmentManager.findFragment(requireViewById(R.id.vProducts))
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    private fun MainActivity.tap(id: Int) = requireViewById<View>(id).performClick()

    private fun MainActivity.destination() = findNavController(R.id.navHostFragmentRoot).currentDestination?.id

    private fun isPaid() = runBlocking { GlobalContext.get().get<GetUserInteractor>().getUser()!!.isPaid }

    @Test
    fun theFirstPaywallSellsTheCardsProductAndOnlyAPurchaseMadeGoesWithTheSignUp() {
        val activity = startOnboarding(paywall(ObScreen.PAYMENTS_LANGO1))
        val paywall = activity.productsShown<PaymentLango1Fragment>()

        // The store's three products on the cards in the served order, the middle one preselected.
        assertEquals(products.toList(), paywall.productsById.values.map { it.productId })
        assertTrue(activity.requireViewById<View>(R.id.viewProductSecond).isSelected)
        assertTrue("$49.99" in texts(activity.requireViewById(R.id.viewProductSecond)))
        assertEquals(activity.getString(R.string.paywall_get_my_plan), activity.requireViewById<TextView>(R.id.btnContinue).text)

        fun buyTheSelectedProduct() {
            activity.tap(R.id.btnContinue)
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val checkout = shadowOf(activity).nextStartedActivity
            assertEquals(PurchaseProcessingActivity::class.java.name, checkout.component?.className)
            Robolectric.buildActivity(PurchaseProcessingActivity::class.java, checkout).create()
        }

        // Nothing bought: the checkout ends cancelled, the paywall says so and stays.
        buyTheSelectedProduct()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.paywall_payment_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.onboarding, activity.destination())

        // The year bought in the store and confirmed by the backend: the sign-up carries it, the new user is paid.
        server.registerValidPurchase(Iap.registerPurchase("la.android.year.3.days.49.99"))
        buyTheSelectedProduct()
        idleUntil { activity.destination() == R.id.auth }
        assertEquals(R.id.auth, activity.destination())
        assertTrue(isPaid())
    }

    @Test
    fun theSecondVideoPaywallShowsItsTrialRulesAndItsCloseEndsTheOnboardingUnpaid() {
        val activity = startOnboarding(paywall(ObScreen.PAYMENTS_LANGO2_B))
        activity.productsShown<PaymentLango2BFragment>()

        // The middle card (the year) is selected, and the rules name its price and period after the trial.
        val every = activity.getString(R.string.period_every, activity.getString(R.string.period_year))
        assertTrue(every in texts(activity.requireViewById(R.id.viewProductSecond)))
        assertEquals(activity.getString(R.string.paywall_purchase_info_lango_2_b_huawei, "$49.99", every),
            activity.requireViewById<TextView>(R.id.tvRules).text.toString())
        assertEquals(activity.getString(R.string.tongo_ps2_b_try_free), activity.requireViewById<TextView>(R.id.btnContinue).text)

        // The screen may be skipped: close passes it, the last one, so the user is signed up without premium.
        activity.tap(R.id.btnClose)
        idleUntil { activity.destination() == R.id.auth }
        assertEquals(R.id.auth, activity.destination())
        assertFalse(isPaid())
    }

    @Test
    fun theTrialPaywallOffersTheFreeTrialAndItsBackReturnsToTheScreenBefore() {
        val activity = startOnboarding(ScreenData(ObScreen.LESSON_DURATION), paywall(ObScreen.PAYMENTS_LANGO4_TRIAL))
        activity.tap(R.id.btnContinue)
        activity.productsShown<PaymentLango4Fragment>()

        assertTrue(activity.requireViewById<View>(R.id.tvTrialTitle).isVisible)
        assertFalse(activity.requireViewById<View>(R.id.tvInstantSubtitle).isVisible)
        assertEquals(activity.getString(R.string.tongo_ps2_b_try_free), activity.requireViewById<TextView>(R.id.btnContinue).text)
        assertTrue(texts(activity.requireViewById(R.id.viewProductSecond)).any { it.startsWith("USD49.99") })

        // Its own back button goes to the screen before it.
        activity.tap(R.id.btnBack)
        idleUntil { activity.findViewById<View>(R.id.vProducts) == null }
        val root = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!.childFragmentManager.primaryNavigationFragment!!
        assertTrue(root.childFragmentManager.primaryNavigationFragment is ObLessonDurationFragment)
    }

    @Test
    fun theInstantPaywallNamesTheTargetLevelAndItsRestoreSaysWhenNothingIsOwned() {
        val activity = startOnboarding(paywall(ObScreen.PAYMENTS_LANGO4_INSTANT))
        activity.productsShown<PaymentLango4Fragment>()

        // No level chosen yet: the instant plan's header names B1, its button continues without a trial.
        assertFalse(activity.requireViewById<View>(R.id.tvTrialTitle).isVisible)
        val subtitle = activity.requireViewById<TextView>(R.id.tvInstantSubtitle)
        assertTrue(subtitle.isVisible)
        assertTrue(subtitle.text.toString().startsWith("Reach " + activity.getString(TargetLevel.B1.titleRes) + " level"))
        assertEquals(activity.getString(R.string.common_continue), activity.requireViewById<TextView>(R.id.btnContinue).text)

        activity.tap(R.id.btnRestore)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.paywall_restore_no_subscriptions), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.onboarding, activity.destination())
    }
}
