package app.onboarding

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import app.content.model.ObFlow
import app.data.prefs.UserPreferences
import app.di.KoinStartupConfig
import app.di.resetWorkManager
import app.di.startStandInForApp
import app.domain.interactors.GetUserInteractor
import app.main.core.ui.base.FlowScreenFragment
import com.jakewharton.threetenabp.AndroidThreeTen
import kotlinx.coroutines.runBlocking
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.ScreenData
import learn.english.lango.huawei.R
import learn.english.lango.presentation.main.AppStartTest
import learn.english.lango.presentation.onboarding.ObRootFragment
import learn.english.lango.presentation.onboarding.grammar_test.ObGrammarTestIntroFragment
import learn.english.lango.presentation.onboarding.grammar_test.ObGrammarTestOutroFragment
import learn.english.lango.presentation.onboarding.grammar_test.ObGrammarTestQuestionFragment
import learn.english.lango.presentation.onboarding.name.ObUserNameFragment
import learn.english.lango.utils.widgets.TextCellView
import nl.dionsegijn.konfetti.KonfettiView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The grammar test and name screens of a served onboarding flow, run through ObRootFragment against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObGrammarAndNameTest {

    private val server = startStandInForApp()
    private val koin = RuntimeEnvironment.getApplication().let { app ->
        AndroidThreeTen.init(app)
        // Koin is started here rather than by an App class, because the configured application is
        // the plain Application.
        startKoin(KoinStartupConfig(app, true)).koin
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test instance start it again; Koin refuses a second start
        // while one is running.
        stopKoin()
        resetWorkManager()
        server.stop()
    }

    /**
     * Lazy, so that startFlow, which every test calls first, has saved the flow before the
     * activity launches and onboarding opens.
     */
    private val controller by lazy {
        AppStartTest.launchControllerThroughSplash().also {
            // Skips the GDPR screen and goes straight to onboarding; idling then lets the
            // fragments attach before the first screen() lookup.
            it.get().findNavController(R.id.navHostFragmentRoot).navigate(R.id.action_gdpr_to_onboarding)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun startFlow(vararg screens: ObScreen) =
        runBlocking { koin.get<UserPreferences>().saveObFlow(ObFlow(screens.map { ScreenData(it) })) }

    /**
     * Looks three levels down: the activity's nav host, its primary fragment, then the flow screen
     * that ObRootFragment shows. The cast fails if the primary fragment is not ObRootFragment.
     */
    private fun screen() = (controller.get().supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!
        .childFragmentManager.primaryNavigationFragment as ObRootFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Moves the looper's clock forward so that delayed posts run, such as the pause after an
     * answer or the confetti start.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun next() {
        // Acts on whichever screen is current, so that screen must have a Continue button.
        screen().requireView().findViewById<View>(R.id.btnContinue)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun options() = listOf(R.id.option1, R.id.option2, R.id.option3)
        .map { screen().requireView().findViewById<TextCellView>(it)!! }

    /** Taps the option at [index] of the question on screen; the screen takes one tap per throttle window. */
    private fun answer(index: Int) {
        // A real 550 ms sleep keeps calls that come back to back in separate throttle windows, as
        // in the back-navigation test.
        Thread.sleep(550)
        // The click goes to the cell's inner clickable view, not to the cell itself.
        options()[index].clickableView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theGrammarAnswersAndTheNameAreRecordedAndTheNameIsSentWithTheSignUp() {
        startFlow(ObScreen.GRAMMAR_INTRO, ObScreen.GRAMMAR_Q1, ObScreen.GRAMMAR_Q2, ObScreen.GRAMMAR_OUTRO, ObScreen.NAME)
        assertTrue(screen() is ObGrammarTestIntroFragment)
        // Taken now because the screens change; the same view model gathers answers across the
        // whole flow and is read at the end.
        val flowViewModel = (screen() as FlowScreenFragment).flowViewModel
        next()

        // Each question shows its sentence and options; a tap marks the option, then the flow moves on.
        assertTrue(screen() is ObGrammarTestQuestionFragment)
        // Index 1 maps to R.id.option2, which must show the second option string of question 1.
        assertEquals(controller.get().getString(R.string.grammar_q1_o2), options()[1].text.toString())
        answer(1)
        // The tapped option is marked CORRECT at once, before the flow moves on.
        assertEquals(TextCellView.State.CORRECT, options()[1].state)
        // 600 ms passes the pause after an answer; the task text then proves that question 2 is
        // showing.
        idleFor(600)
        assertEquals(controller.get().getText(R.string.grammar_q2_question).toString(),
            screen().requireView().findViewById<android.widget.TextView>(R.id.tvTask)!!.text.toString())
        answer(0)
        idleFor(600)

        // The outro's confetti starts half a second after it shows.
        assertTrue(screen() is ObGrammarTestOutroFragment)
        // Another 600 ms passes the half-second confetti delay.
        idleFor(600)
        assertTrue(screen().requireView().findViewById<KonfettiView>(R.id.konfettiView)!!.isActive())
        next()

        assertTrue(screen() is ObUserNameFragment)
        // Padded with spaces, while the stored name is later compared with plain Ann.
        screen().requireView().findViewById<EditText>(R.id.etName)!!.setText("  Ann ")
        next()

        // The flow's end: the anonymous sign-up; the stand-in keeps the name it was sent.
        repeat(250) {
            // Polls up to 250 rounds of 20 ms while still on onboarding; the sign-up runs in the
            // background, then the app navigates to auth.
            if (controller.get().findNavController(R.id.navHostFragmentRoot).currentDestination?.id == R.id.onboarding) {
                Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(R.id.auth, controller.get().findNavController(R.id.navHostFragmentRoot).currentDestination?.id)
        // Keys are the question screens and values the tapped indexes: 1 for Q1 and 0 for Q2.
        assertEquals(mapOf("ob_grammar_q1" to 1, "ob_grammar_q2" to 0), flowViewModel.signUpParams.value!!.grammarTestAnswers)
        assertEquals("Ann", runBlocking { koin.get<GetUserInteractor>().getUser() }!!.name)
    }

    @Test
    fun backOnAnAnsweredQuestionShowsItsAnswerAndAnotherOptionReplacesIt() {
        startFlow(ObScreen.GRAMMAR_Q1, ObScreen.GRAMMAR_Q2)
        val flowViewModel = (screen() as FlowScreenFragment).flowViewModel
        // The second option is tapped, and the wait lets the flow reach Q2.
        answer(1)
        idleFor(600)

        // Back: the stored answer is marked; tapping it again moves on at once, with no pause.
        controller.get().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Back on Q1, only the stored answer at index 1 is marked; the others are idle.
        assertEquals(listOf(TextCellView.State.IDLE, TextCellView.State.CORRECT, TextCellView.State.IDLE), options().map { it.state })
        answer(1)
        // Only the looper was idled and no time passed, so index 1 shows that the same answer
        // moved on with no pause.
        assertEquals(1, (screen() as FlowScreenFragment).flowScreenIndex)

        // Another option takes the mark from the first, and its answer replaces the stored one.
        controller.get().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Kept to show that a different answer leaves the screen in place until the delay has
        // passed.
        val first = screen()
        answer(2)
        assertEquals(listOf(TextCellView.State.IDLE, TextCellView.State.IDLE, TextCellView.State.CORRECT), options().map { it.state })
        assertSame(first, screen())
        idleFor(600)
        // Only Q1 was ever answered, and its earlier 1 was replaced by 2.
        assertEquals(mapOf("ob_grammar_q1" to 2), flowViewModel.signUpParams.value!!.grammarTestAnswers)
    }

    @Test
    fun theNameScreenTakesANonBlankNameOfUpToTwentyCharacters() {
        startFlow(ObScreen.NAME, ObScreen.GRAMMAR_INTRO)
        val field = screen().requireView().findViewById<EditText>(R.id.etName)!!
        val continueButton = screen().requireView().findViewById<View>(R.id.btnContinue)!!
        val error = screen().requireView().findViewById<View>(R.id.tvInvalidName)!!
        // Each setText triggers the field's validation, and idling lets any posted update reach
        // the views before the checks.
        fun type(name: String) {
            field.setText(name)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Nothing typed: Continue waits, with no error.
        assertFalse(continueButton.isEnabled)
        assertFalse(error.isShown)
        // Blank text counts as invalid and shows the error, unlike the untouched empty field.
        type("   ")
        assertFalse(continueButton.isEnabled)
        assertTrue(error.isShown)
        // 21 characters is one past the limit, while 20 is accepted below.
        type("A".repeat(21))
        assertFalse(continueButton.isEnabled)
        assertTrue(error.isShown)
        type("A".repeat(20))
        assertTrue(continueButton.isEnabled)
        assertFalse(error.isShown)
    }
}
