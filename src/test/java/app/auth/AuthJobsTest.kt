/*
 * Exercises the sign-up, sign-in and forgot-password view models as Koin builds them, with no
 * screen, against a StandInServer. Every test instance starts its own server and Koin in property
 * initialisers. Results arrive on the main looper as LiveData values, so idleUntil runs the looper
 * until a success or an error value appears. tearDown stops Koin, resets WorkManager and stops the
 * server, in that order.
 */
package app.auth

import app.di.startStandInForApp
import app.di.resetWorkManager

import android.app.Application
import android.os.Looper
import app.auth.forgot.ForgotPasswordViewModel
import app.auth.signin.ui.SignInViewModel
import app.auth.signup.SignUpViewModel
import androidx.work.WorkManager
import app.di.KoinStartupConfig
import com.jakewharton.threetenabp.AndroidThreeTen
import app.domain.interactors.GetUserInteractor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/** Sign-up, sign-in and forgot password through the screens' view models as Koin builds them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthJobsTest {

    /**
     * A property initialiser, so it runs before the koin property below, and each test method's
     * instance gets its own server.
     */
    private val server = startStandInForApp()
    /**
     * getInstance throwing is read as WorkManager not yet being initialised, and only then does
     * the startup config set it up.
     */
    private val koin = RuntimeEnvironment.getApplication().let { app ->
        AndroidThreeTen.init(app)
        // WorkManager may only be initialised once a run: another test may have done it already.
        startKoin(KoinStartupConfig(app, runCatching { WorkManager.getInstance(app) }.isFailure)).koin
    }

    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
        server.stop()
    }

    /**
     * Up to 250 passes of a 20 ms sleep and a full main-looper idle; it leaves any failure to the
     * assertions that follow.
     */
    private fun idleUntil(done: () -> Boolean) =
        repeat(250) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

    /**
     * The locally stored user's e-mail, or null when no user is stored.
     */
    private fun storedEmail() = runBlocking { koin.get<GetUserInteractor>().getUser() }?.email

    @Test
    fun anAccountMadeBySignUpSignsInAndAWrongPasswordIsRefused() {
        val signUp = koin.get<SignUpViewModel>()
        signUp.signUp("reader@example.com", "secret123")
        // Waits for either outcome, so an error also ends the wait before the assertion checks for
        // success.
        idleUntil { signUp.loginSuccess.value != null || signUp.errorMessage.value != null }
        assertEquals(Unit, signUp.loginSuccess.value)

        val wrong = koin.get<SignInViewModel>()
        wrong.signIn("reader@example.com", "not-it-99")
        // The wait also stops on a success so that a wrongly accepted password fails the
        // assertions instead of timing out silently.
        idleUntil { wrong.loginFailure.value != null || wrong.loginSuccess.value != null }
        assertEquals(Unit, wrong.loginFailure.value)
        assertNull(wrong.loginSuccess.value)

        val signIn = koin.get<SignInViewModel>()
        signIn.signIn("reader@example.com", "secret123")
        // Waits on errors as well as success, so a refusal ends the wait and the success assertion
        // fails.
        idleUntil { signIn.loginSuccess.value != null || signIn.errors.value != null }
        assertEquals(Unit, signIn.loginSuccess.value)
        assertEquals("reader@example.com", storedEmail())
    }

    @Test
    fun forgotPasswordSendsTheRequestAndHandsTheEmailBack() {
        val signUp = koin.get<SignUpViewModel>()
        signUp.signUp("lost@example.com", "secret123")
        idleUntil { signUp.loginSuccess.value != null || signUp.errorMessage.value != null }

        val forgot = koin.get<ForgotPasswordViewModel>()
        forgot.resetPassword("lost@example.com")
        idleUntil { forgot.emailSubmitted.value != null || forgot.errors.value != null }
        assertEquals("lost@example.com", forgot.emailSubmitted.value)
        assertEquals(listOf("lost@example.com"), server.passwordResetRequests())
    }
}
