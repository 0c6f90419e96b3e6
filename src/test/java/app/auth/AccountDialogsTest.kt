/*
 * Drives the real App under Robolectric through three account flows against a StandInServer:
 * logging out from settings, the one-time account offer an anonymous user gets at Home, and
 * signing in from the settings banner with its error states. The server is started once for the
 * whole class, before any App starts. Each test seeds its user through the Koin-provided
 * UserRepository, launches MainActivity through the splash, and then polls with idleUntil while
 * the main looper runs. After each test, Koin is stopped and WorkManager reset, so the next test's
 * App starts afresh.
 */
package app.auth

import app.di.startStandInForApp
import app.di.stopForApp
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.content.model.GoalLevel
import app.content.model.LanguageLevel
import app.content.model.LearningGoalsGrades
import app.content.model.Motivation
import app.content.model.User
import app.content.model.UserAuthResult
import app.content.model.UserCredentials
import app.data.prefs.UserPreferences
import app.data.repository.UserRepository
import app.di.accountOnStandIn
import app.di.anonymousToken
import app.di.resetWorkManager
import app.domain.interactors.GetUserInteractor
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import learn.english.lango.domain.model.AuthType
import learn.english.lango.domain.model.SystemLanguage
import learn.english.lango.huawei.R
import learn.english.lango.presentation.main.AppStartTest
import learn.english.lango.presentation.main.MainActivity
import learn.english.lango.ui.input.InputFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import standin.StandInServer
import java.util.concurrent.TimeUnit

/** The account dialogs (log out from settings; create an account, offered at Home) with the real App against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountDialogsTest {

    /**
     * Without this, the next test's App could not start its own Koin or initialise WorkManager
     * again.
     */
    @After
    fun tearDown() {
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

    /**
     * Tries up to 250 times. Each miss sleeps 20 ms and advances the main looper by 50 ms. It
     * never fails by itself: if the condition never holds, the following assertion or !! reports
     * it.
     */
    private fun idleUntil(done: () -> Boolean) =
        repeat(250) { if (!done()) { Thread.sleep(20); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) } }

    @Test
    fun logoutClearsTheUserAndStartsAgainAtGdpr() {
        val koin = GlobalContext.get()
        // A user with an e-mail is what puts the log-out row at the end of the settings list.
        runBlocking { koin.get<UserRepository>().signUp(UserCredentials("eve@example.org", "secret")) }
        val activity = AppStartTest.launchActivityThroughSplash()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.settings

        // The log-out row, last in the list of a user with an e-mail.
        idleUntil { (activity.findViewById<RecyclerView>(R.id.rvSettings)?.adapter?.itemCount ?: 0) > 0 }
        val list = activity.requireViewById<RecyclerView>(R.id.rvSettings)
        // Scrolling makes the last row bound, because logOutRow searches only the children that
        // are currently attached.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val logOut = activity.getString(R.string.settings_log_out)
        // Finds the row by its text, so it depends on the row being a TextView that shows exactly
        // settings_log_out.
        fun logOutRow() = (0 until list.childCount).map { list.getChildAt(it) }.find { (it as? TextView)?.text == logOut }
        idleUntil { logOutRow() != null }
        logOutRow()!!.performClick()

        // The confirmation dialog: its log-out button logs out.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPositive) != null }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnPositive)!!.performClick()
        // The restart of MainActivity is taken as the end of logout; the checks on the cleared
        // user and token follow it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        assertNull(runBlocking { koin.get<GetUserInteractor>().getUser() })
        assertNull(koin.get<UserPreferences>().token)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // CLEAR_TASK must be set so the restarted activity replaces the old task instead of
        // stacking on it.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The app starts again as for a new user.
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        // Building the restart intent's activity shows where a fresh start lands once the splash
        // has moved on.
        val nav = again.findNavController(R.id.navHostFragmentRoot)
        idleUntil { nav.currentDestination?.id != R.id.splash }
        assertEquals(R.id.gdpr, nav.currentDestination?.id)
    }

    /** A user who finished onboarding without an account (no e-mail). */
    private fun saveAnonymousUser() {
        val koin = GlobalContext.get()
        val prefs = koin.get<UserPreferences>()
        val user = User(
            1, "Ann", null, false, false, false, SystemLanguage.UKRAINIAN, Motivation.TRAVEL,
            LanguageLevel.BEGINNER, Duration.ofMinutes(10), listOf(DayOfWeek.MONDAY), Duration.ofHours(19),
            LearningGoalsGrades(GoalLevel.TWO, GoalLevel.FIVE, GoalLevel.ONE, GoalLevel.TEN),
            SystemLanguage.ENGLISH, 20, null, listOf(3), false,
        )
        val token = anonymousToken(server, prefs.getDeviceId())
        runBlocking { koin.get<UserRepository>().saveUserData(UserAuthResult(token, "refresh", user)) }
    }

    @Test
    fun anAnonymousUserAtHomeIsOfferedAnAccountOnceAndSigningUpKeepsTheirUser() {
        val koin = GlobalContext.get()
        val prefs = koin.get<UserPreferences>()
        saveAnonymousUser()
        // The anonymous user as the server holds it (its id), as a sync stores it.
        runBlocking { koin.get<UserRepository>().syncUser() }
        val anonymous = runBlocking { koin.get<GetUserInteractor>().getUser() }!!
        val activity = AppStartTest.launchActivityThroughSplash()
        val nav = activity.findNavController(R.id.navHostFragmentRoot)

        // A moment after Home opens, the dialog offers an account; it is marked shown.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnCreateAccount) != null }
        // Checked while the dialog is still open: the flag is set when the offer is shown, which
        // is what limits it to once.
        assertTrue(prefs.isWowDialogShown())
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnCreateAccount)!!.performClick()
        idleUntil { nav.currentDestination?.id == R.id.auth }
        assertEquals(R.id.auth, nav.currentDestination?.id)

        // Signing up gives the same user (and so their progress) an e-mail, and closes back to Home.
        idleUntil { activity.findViewById<View>(R.id.btnSignUp) != null }
        activity.findViewById<InputFieldView>(R.id.fieldEmail)!!.text = "ann@example.org"
        activity.findViewById<InputFieldView>(R.id.fieldPassword)!!.text = "secret123"
        // Waits 600 ms of real time after typing before the click; signInWith does the same.
        Thread.sleep(600)
        activity.requireViewById<View>(R.id.btnSignUp).performClick()
        idleUntil { nav.currentDestination?.id == R.id.home }
        assertEquals(R.id.home, nav.currentDestination?.id)
        val user = runBlocking { koin.get<GetUserInteractor>().getUser() }!!
        assertEquals("ann@example.org", user.email)
        // The same id shows that sign-up gave the existing anonymous user an e-mail instead of
        // creating a new user.
        assertEquals(anonymous.id, user.id)
    }

    @Test
    fun theSettingsLogInBannerOpensSignInWhichShowsEachErrorAndSignsInToHome() {
        // Creates the account on the server only; the device still holds the anonymous user saved
        // next.
        accountOnStandIn(server, "kim@example.org", "secret123")
        saveAnonymousUser()
        // Marks the Home account offer as shown, so its dialog cannot appear over the settings
        // flow.
        GlobalContext.get().get<UserPreferences>().markWowAuthWindowHasBeenShown()
        val activity = AppStartTest.launchActivityThroughSplash()
        val nav = activity.findNavController(R.id.navHostFragmentRoot)
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.settings
        idleUntil { activity.findViewById<View>(R.id.btnLogin)?.isShown == true }
        activity.requireViewById<View>(R.id.btnLogin).performClick()

        // "Are you sure?": the button labelled "Log in" goes on to sign-in.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPositive) != null }
        val logIn = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.btnPositive)!!
        // The positive button must carry the auth_btn_login label, not a generic confirmation.
        assertEquals(activity.getString(R.string.auth_btn_login), logIn.text.toString())
        logIn.performClick()
        idleUntil { nav.currentDestination?.id == R.id.auth }
        // The authType argument of the auth destination is what selects sign-in rather than
        // sign-up.
        assertEquals(AuthType.SignIn, nav.currentBackStackEntry!!.arguments!!.get("authType"))

        // An invalid e-mail shows the e-mail rule under its field; a wrong password marks both fields; both stay on sign-in.
        idleUntil { activity.findViewById<View>(R.id.btnSignIn) != null }
        val email = activity.findViewById<InputFieldView>(R.id.fieldEmail)!!
        val password = activity.findViewById<InputFieldView>(R.id.fieldPassword)!!
        fun signInWith(address: String, secret: String, done: () -> Boolean) {
            email.text = address
            password.text = secret
            Thread.sleep(600)
            activity.requireViewById<View>(R.id.btnSignIn).performClick()
            idleUntil(done)
        }
        // A malformed address: the wait ends as soon as the e-mail helper shows, and its text must
        // be the validation rule.
        signInWith("kim-at-example", "secret123") { email.binding.tvHelperText.isShown }
        assertEquals(activity.getString(R.string.auth_field_email_validation), email.binding.tvHelperText.text.toString())
        // A well-formed address with the wrong password: the wait needs both helpers shown, each
        // with its own incorrect-credentials text.
        signInWith("kim@example.org", "not-it-99") { email.binding.tvHelperText.isShown && password.binding.tvHelperText.isShown }
        assertEquals(activity.getString(R.string.auth_field_email_incorrect), email.binding.tvHelperText.text.toString())
        assertEquals(activity.getString(R.string.auth_field_password_incorrect), password.binding.tvHelperText.text.toString())
        assertEquals(R.id.auth, nav.currentDestination?.id)

        // The right password reaches Home with the account's user and a new token stored.
        val anonymous = GlobalContext.get().get<UserPreferences>().token
        signInWith("kim@example.org", "secret123") { nav.currentDestination?.id == R.id.home }
        assertEquals(R.id.home, nav.currentDestination?.id)
        assertEquals("kim@example.org", runBlocking { GlobalContext.get().get<GetUserInteractor>().getUser() }?.email)
        // The token captured before signing in is the anonymous one; a different non-null token
        // shows that sign-in stored its own.
        assertTrue(GlobalContext.get().get<UserPreferences>().token.let { it != null && it != anonymous })
    }
}
