package learn.english.lango.presentation.home

import app.di.startStandInForApp
import app.di.stopForApp
import android.content.DialogInterface
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import app.pulse.control.NpsManagerImpl
import kotlinx.coroutines.flow.flowOf
import nps.model.UserData
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import tech.torravel.npscore.models.AppData
import tech.torravel.npscore.models.ShowAction
import android.view.View
import android.view.MotionEvent
import app.domain.interactors.RateUsRepositoryHolder
import app.ratedialog.RateUsDialog
import java.util.concurrent.TimeUnit
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.content.model.GoalLevel
import app.content.model.LanguageLevel
import app.content.model.LearningGoalsGrades
import app.content.model.Motivation
import app.content.model.User
import app.content.model.UserAuthResult
import app.di.anonymousToken
import app.di.resetWorkManager
import app.domain.interactors.GetUserInteractor
import app.data.repository.UserRepository
import app.pulse.control.PulseController
import app.ratedialog.NpsFinalDialog
import com.huawei.hms.jos.AppUpdateClient
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import kotlinx.coroutines.runBlocking
import learn.english.lango.databinding.DialogNpsFinalBinding
import learn.english.lango.domain.model.SystemLanguage
import learn.english.lango.huawei.R
import learn.english.lango.presentation.main.AppStartTest
import learn.english.lango.presentation.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import standin.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/** Settings and Home's dialogs in the running app (App from the manifest, MainActivity through the splash) against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class HomeSettingsJobsTest {

    /**
     * One server serves every test in the class; it is started and stopped through the app's
     * startStandInForApp and stopForApp pair.
     */
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandInForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stopForApp()
    }

    /**
     * Runs after each test. It clears the update flag a test may have set, then stops Koin and
     * resets WorkManager so the next test's app start can set them up again.
     */
    @After
    fun tearDown() {
        AppUpdateClient.setAvailableUpdate(null)
        stopKoin()
        resetWorkManager()
    }

    /**
     * Up to 250 rounds. Each round checks done first and, if it is still false, sleeps 20 ms and
     * drains the main looper. That gives roughly 5 s of wall time before the final assert fails
     * with "timed out".
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(250) { if (!done()) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        assertTrue("timed out", done())
    }

    /** A signed-in user of the stand-in, stored as after sign-up; returns its token. */
    private fun signIn(deviceId: String): String {
        // Each test passes its own device id to the server that the class shares.
        val token = anonymousToken(server, deviceId)
        val user = User(
            1, "Ann", null, false, false, false, SystemLanguage.UKRAINIAN, Motivation.TRAVEL,
            LanguageLevel.BEGINNER, Duration.ofMinutes(10), listOf(DayOfWeek.MONDAY), Duration.ofHours(19),
            LearningGoalsGrades(GoalLevel.TWO, GoalLevel.FIVE, GoalLevel.ONE, GoalLevel.TEN),
            SystemLanguage.ENGLISH, 20, null, listOf(3), true,
        )
        // Goes through the app's own UserRepository from GlobalContext, so the app's Koin must
        // already be started when this is called.
        runBlocking { GlobalContext.get().get<UserRepository>().saveUserData(UserAuthResult(token, "refresh", user)) }
        return token
    }

    private fun standInStatusOfUser(token: String) =
        (URL(server.url + "user").openConnection() as HttpURLConnection).run { setRequestProperty("token", token); responseCode }

    /**
     * Home lives among the nav host's child fragments; single() throws if there is not exactly one
     * HomeFragment.
     */
    private fun MainActivity.home() =
        supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!.childFragmentManager.fragments.single { it is HomeFragment }

    /**
     * The cast is to a nullable T, so a missing tag gives null rather than an exception.
     */
    private inline fun <reified T : Fragment> FragmentManager.find(tag: String) = findFragmentByTag(tag) as T?

    @Test
    fun deletingTheAccountRemovesItOnTheStandInAndStartsOver() {
        val token = signIn("device-delete")
        val activity = AppStartTest.launchActivityThroughSplash()
        // The store reports no update, so Home shows no update dialog.
        assertNull(activity.home().childFragmentManager.find<Fragment>("update-dialog"))

        // Row 6 of the legal list is the one this test deletes the account with; the confirmation
        // AlertDialog's positive button carries out the deletion.
        legalRow(activity, 6).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The restart of MainActivity does not appear within one looper pass, so it is polled for.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(403, standInStatusOfUser(token))
        assertNull(runBlocking { GlobalContext.get().get<GetUserInteractor>().getUser() })
    }

    @Test
    fun homeShowsTheUpdateDialogWhenTheStoreHasAnUpdate() {
        // Set before launch so that Home's update check already sees an available update.
        AppUpdateClient.setAvailableUpdate(ApkUpgradeInfo())
        signIn("device-update")
        val home = AppStartTest.launchActivityThroughSplash().home()
        idleUntil { home.childFragmentManager.find<Fragment>("update-dialog") != null }
    }

    /** Home of a signed-in user, given a rating of 6, which asks for feedback; gives Home and the NPS controller. */
    private fun homeAskingForNpsFeedback(deviceId: String): Pair<Fragment, PulseController> {
        signIn(deviceId)
        val home = AppStartTest.launchActivityThroughSplash().home()
        val nps = GlobalContext.get().get<PulseController>()
        // A rating of 6 is what leads to the feedback sheet; idling the looper lets
        // NpsFeedbackDialog be added before the caller looks for it.
        nps.setProgress(6)
        ShadowLooper.idleMainLooper()
        return home to nps
    }

    @Test
    fun npsFeedbackWithAnInvalidEmailShowsTheErrorAndAValidOneReachesTheStandIn() {
        // The server outlives single tests, so only feedback entries beyond this count belong to
        // this test.
        val before = server.feedback().size
        val (home, nps) = homeAskingForNpsFeedback("device-nps")
        // The user writes some feedback and agrees to be contacted.
        assertNotNull(home.childFragmentManager.find<Fragment>("NpsFeedbackDialog"))
        nps.updateState("More phrasal verbs", true)
        ShadowLooper.idleMainLooper()
        val final = home.childFragmentManager.find<NpsFinalDialog>("NpsFinalDialog")!!
        val binding = DialogNpsFinalBinding.bind(final.requireView())
        val helper = binding.etEmail.findViewById<View>(R.id.tvHelperText)!!

        // An address without a domain makes the helper text visible and keeps NpsFinalDialog open.
        binding.etEmail.text = "not-an-email@"
        binding.btnFinish.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, helper.visibility)
        assertNotNull(home.childFragmentManager.find<Fragment>("NpsFinalDialog"))

        Thread.sleep(600) // past the 500 ms click throttle
        binding.etEmail.text = "learner@example.com"
        binding.btnFinish.performClick()
        idleUntil { server.feedback().size > before }
        val sent = server.feedback().drop(before).single()
        assertEquals("learner@example.com", sent["email"].asString)
        assertEquals(6, sent["rating"].asInt)
        assertEquals("More phrasal verbs", sent["message"].asString)
        assertTrue(sent["consent_received"].asBoolean)
        // The send runs beside the dialog's dismissal, which the main looper carries out.
        idleUntil { home.childFragmentManager.find<Fragment>("NpsFinalDialog") == null }
    }

    /** The NPS sheets closed by a swipe or back, not by their buttons, leave Home's fragments. */
    @Test
    fun npsSheetsClosedWithoutTheirButtonsAreRemoved() {
        val before = server.feedback().size
        val (home, nps) = homeAskingForNpsFeedback("device-nps-swipe")
        // Cancelling the dialog stands in for a swipe or the back key, bypassing the sheet's own
        // buttons.
        home.childFragmentManager.find<DialogFragment>("NpsFeedbackDialog")!!.requireDialog().cancel()
        idleUntil { home.childFragmentManager.find<Fragment>("NpsFeedbackDialog") == null }
        // The closed sheet still reports the rating.
        idleUntil { server.feedback().size > before }

        nps.updateState("More phrasal verbs", true)
        ShadowLooper.idleMainLooper()
        home.childFragmentManager.find<DialogFragment>("NpsFinalDialog")!!.requireDialog().cancel()
        idleUntil { home.childFragmentManager.find<Fragment>("NpsFinalDialog") == null }
    }

    /** On the third day with sessions the NPS rating is offered; the sessions arrive on a background thread. */
    @Test
    fun theNpsRatingIsOfferedOnTheThirdSessionDay() {
        val app = RuntimeEnvironment.getApplication()
        // Written with commit(), not apply(), so the flag is stored before the manager is
        // constructed.
        app.getSharedPreferences("nps_core_storage", 0).edit().putBoolean("is_first_launch", false).commit()
        // Sessions on three different days, the first to the third of the month; flowOf emits the
        // whole list as one value.
        val days = (1..3).map { LocalDateTime.of(2026, 12, it, 10, 0) }
        val nps = NpsManagerImpl(
            appContext = app,
            appData = AppData("app", AppData.Platform.Huawei, "key", "6", "1.19.0", "device"),
            getUserSessions = { flowOf(days) },
            getUserData = { flowOf(UserData("token", null)) },
            analyticsManager = GlobalContext.get().get(),
            isPremiumUser = false,
        )
        // The manager is built directly rather than taken from Koin; only its showAction reaching
        // NpsRate is checked.
        idleUntil { nps.showAction.value == ShowAction.NpsRate }
    }

    /** The legal screen's terms row opens the terms page in the browser. */
    @Test
    fun termsOfUseOpensItsPageInTheBrowser() {
        signIn("device-terms")
        val activity = AppStartTest.launchActivityThroughSplash()
        // The expected page address that opening the terms row should produce.
        val terms = "http://app.example/terms-of-use-app.html"
        val browser = ComponentName("org.browser", "org.browser.Main")
        // Registers a browser activity with a VIEW filter for http, so that an http view intent
        // has an activity to resolve to.
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        }

        // Row 2 of the legal list is the terms row.
        legalRow(activity, 2).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(terms, shadowOf(activity).nextStartedActivity.dataString)
    }

    /** The legal settings screen's row at [position], once the list has bound it. */
    private fun legalRow(activity: MainActivity, position: Int): View {
        // Opens the legal screen through the global action. primaryNavigationFragment is then that
        // screen, and its list is polled until the row at position is bound.
        activity.findNavController(R.id.navHostFragmentRoot).navigate(R.id.globalActionOpenLegalSettings)
        ShadowLooper.idleMainLooper()
        val legal = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!.childFragmentManager.primaryNavigationFragment!!
        val list = legal.requireView().findViewById<RecyclerView>(R.id.rvOptions)!!
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Home's rate-us dialog once its wait has passed (the looper's clock moved on), or null. */
    private fun rateUsDialog(home: Fragment): RateUsDialog? {
        // Each call moves the looper's clock on by 3,100 ms. Calls made inside idleUntil therefore
        // keep advancing time until the dialog appears.
        ShadowLooper.idleMainLooper(3_100, TimeUnit.MILLISECONDS)
        return home.childFragmentManager.find("rate_us_dialog")
    }

    /** A long read ends, as the reader reports on closing: Home's rate-us trigger. */
    private fun readForSixMinutes() = GlobalContext.get().get<RateUsRepositoryHolder>().saveTimeSpent(Duration.ofMinutes(6))

    /** Gives the dialog's rating bar [stars] by a touch on that star. */
    private fun RateUsDialog.rate(stars: Int) {
        val bar = requireView().findViewById<View>(R.id.crbRating)!!
        // Aims at the centre of star n on a five-star bar. For a bar 500 px wide, 5 stars gives x
        // = 500 × 4.5 / 5 = 450, and 3 stars gives x = 250.
        val x = bar.width * (stars - 0.5f) / 5
        // Only an ACTION_DOWN is sent, at y = 1 inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1f, 0))
        requireView().findViewById<View>(R.id.btnRate)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aLongReadOnTheFirstDayShowsRateUsAndFiveStarsOpenTheStorePage() {
        signIn("device-rate")
        val activity = AppStartTest.launchActivityThroughSplash()
        val home = activity.home()
        assertNull(rateUsDialog(home))
        readForSixMinutes()
        idleUntil { rateUsDialog(home) != null }
        rateUsDialog(home)!!.rate(5)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("appmarket://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        assertNull(rateUsDialog(home))
    }

    @Test
    fun fewerThanFiveStarsAskForFeedbackAndARatedAppIsNotAskedAgain() {
        signIn("device-rate-low")
        val home = AppStartTest.launchActivityThroughSplash().home()
        readForSixMinutes()
        idleUntil { rateUsDialog(home) != null }
        rateUsDialog(home)!!.rate(3)
        idleUntil { home.childFragmentManager.find<Fragment>("NpsFeedbackDialog") != null }
        (home.childFragmentManager.find<Fragment>("NpsFeedbackDialog") as androidx.fragment.app.DialogFragment).dismiss()
        readForSixMinutes()
        assertNull(rateUsDialog(home))
    }
}
