/*
 * Drives the target level, language domain, language aspect and favourite screens of onboarding
 * under Robolectric, one child fragment of ObRootFragment at a time. Each test stores a flow of
 * ObScreen values in UserPreferences, launches the app through the splash and navigates to
 * onboarding. It then works with whatever screen the returned lambda yields. Helpers find list
 * rows by their shown title, click them or move sliders, and then run the main looper and wait,
 * because the lists are rebuilt off the main thread. Answers are read from the flow view model's
 * signUpParams, and the end of the flow from the user that GetUserInteractor returns.
 */
package app.onboarding

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.content.model.GoalLevel
import app.content.model.LanguageAspect
import app.content.model.ObFlow
import app.data.prefs.UserPreferences
import app.di.KoinStartupConfig
import app.di.resetWorkManager
import app.di.startStandInForApp
import app.di.stopForApp
import app.domain.interactors.GetUserInteractor
import app.main.core.ui.base.FlowScreenFragment
import app.onboarding.profile.FavoriteCategory
import com.google.android.material.slider.Slider
import com.jakewharton.threetenabp.AndroidThreeTen
import kotlinx.coroutines.runBlocking
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.ScreenData
import learn.english.lango.domain.model.onboarding.TargetLevel
import learn.english.lango.huawei.R
import learn.english.lango.presentation.main.AppStartTest
import learn.english.lango.presentation.onboarding.ObRootFragment
import learn.english.lango.presentation.onboarding.favorite_selection.ObFavoriteSelectionFragment
import learn.english.lango.presentation.onboarding.language_aspects.ObLanguageAspectsFragment
import learn.english.lango.presentation.onboarding.language_domains.ObLanguageDomainFragment
import learn.english.lango.presentation.onboarding.target_level.ObTargetLevelFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The target level, language domains, language aspects and favourite screens in a served flow, through ObRootFragment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObSelectionScreensTest {

    /**
     * Field initializers run in order, so this server is up before Koin is started in the next
     * field.
     */
    private val server = startStandInForApp()
    private val koin = RuntimeEnvironment.getApplication().let { app ->
        AndroidThreeTen.init(app)
        // AndroidThreeTen.init on the previous line loads the ThreeTen time-zone data before
        // startKoin builds anything that may use org.threeten types. startKoin keeps one global
        // context, which is why tearDown has to stop it before the next test starts another.
        startKoin(KoinStartupConfig(app, true)).koin
    }

    @After
    fun tearDown() {
        // A Koin context still running would make startKoin in the next test instance throw, since
        // Koin allows only one global context.
        stopKoin()
        resetWorkManager()
        server.stopForApp()
    }

    /** Serves [screens] as the flow, opens the onboarding and gives the screen it shows. */
    private fun startFlow(vararg screens: ObScreen): () -> Fragment {
        // saveObFlow is a suspend call, hence runBlocking. The flow must be stored before the
        // launch so that the onboarding reads these screens rather than the default flow.
        runBlocking { koin.get<UserPreferences>().saveObFlow(ObFlow(screens.map { ScreenData(it) })) }
        val activity = AppStartTest.launchControllerThroughSplash().get()
        // Navigating from the GDPR destination to onboarding goes through the same action the app
        // uses.
        activity.findNavController(R.id.navHostFragmentRoot).navigate(R.id.action_gdpr_to_onboarding)
        idle()
        // The onboarding root is the primary navigation fragment of the root nav host. The cast
        // fails the test if any other fragment is shown.
        val root = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!
            .childFragmentManager.primaryNavigationFragment as ObRootFragment
        // This returns a lambda, not a fragment, because each Continue replaces the child
        // fragment, so every screen() call looks up the one shown now.
        return { root.childFragmentManager.primaryNavigationFragment!! }
    }

    /**
     * With the paused main looper, idle runs only the tasks already due. It does not move the
     * clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * This fails with a cast or null error if the shown screen is not a FlowScreenFragment or its
     * params have not been set yet.
     */
    private fun Fragment.answers() = (this as FlowScreenFragment).flowViewModel.signUpParams.value!!

    /** Checks [check] until it holds, for up to 5 s: the lists are built and diffed off the main thread. */
    private fun eventually(check: () -> Unit) {
        // The check runs up to 250 times with 20 ms sleeps between tries, about 5 s in all, and
        // returns at the first pass. The final call outside the loop lets the real AssertionError
        // reach the test.
        repeat(250) { try { return check() } catch (e: AssertionError) { Thread.sleep(20); idle() } }
        check()
    }

    /**
     * Only the rows the RecyclerView has laid out are read, in their on-screen order.
     */
    private fun Fragment.titles() = requireView().findViewById<RecyclerView>(R.id.rvList)!!.children
        .map { it.findViewById<TextView>(R.id.tvTitle)!!.text.toString() }.toList()

    /**
     * The function waits until the title is shown, then takes the child at that title's index
     * among the laid-out rows. The titles are read again after the wait, so the index matches the
     * list as it stands.
     */
    private fun Fragment.row(title: Int): View {
        eventually { assertTrue(getString(title) in titles()) }
        return requireView().findViewById<RecyclerView>(R.id.rvList)!!.children.elementAt(titles().indexOf(getString(title)))
    }

    /** Clicks, then lets the list that the click rebuilds (off the main thread) come in. */
    private fun click(view: View) {
        // After the click, the first idle posts the rebuild, the 300 ms sleep leaves time for the
        // background diff, and the second idle delivers its result to the list.
        view.performClick()
        idle()
        Thread.sleep(300)
        idle()
    }

    private fun Fragment.tap(title: Int) = click(row(title))

    private fun Fragment.continueButton(): View = requireView().findViewById(R.id.btnContinue)!!

    private fun Fragment.next() = click(continueButton())

    private fun Fragment.slide(seekBar: Int, grade: Float) {
        // The Slider with id slider sits inside the goal view with the given id. Setting its value
        // fires its listeners, and idle lets what they post run.
        requireView().findViewById<View>(seekBar)!!.findViewById<Slider>(R.id.slider)!!.value = grade
        idle()
    }

    @Test
    fun eachScreenWritesItsAnswerAndTheGoalsGoWithTheSignUp() {
        // The last screen is followed by the end of the flow, which signs the user up. The
        // assertions after it check that.
        val screen = startFlow(ObScreen.TARGET_LEVEL, ObScreen.LANGUAGE_DOMAINS, ObScreen.LANGUAGE_ASPECTS,
            ObScreen.FAVORITE_BOOKS, ObScreen.FAVORITE_SERIES, ObScreen.FAVORITE_FILMS)

        // Target level: Continue waits for a choice.
        assertTrue(screen() is ObTargetLevelFragment)
        // A fresh target level screen has nothing chosen, so Continue stays disabled.
        eventually { assertFalse(screen().continueButton().isEnabled) }
        // Tapping the advanced row is expected to store TargetLevel.C1.
        screen().tap(R.string.target_level_advanced_title)
        assertEquals(TargetLevel.C1, screen().answers().targetLevel)
        eventually { assertTrue(screen().continueButton().isEnabled) }
        screen().next()

        // Language domains: each slider sets its own goal.
        assertTrue(screen() is ObLanguageDomainFragment)
        // The slider values 2, 4, 8 and 10 are checked at the end as GoalLevel TWO, FOUR, EIGHT
        // and TEN on the stored user.
        screen().slide(R.id.gsbListening, 2f)
        screen().slide(R.id.gsbReading, 4f)
        screen().slide(R.id.gsbSpeaking, 8f)
        screen().slide(R.id.gsbWriting, 10f)
        screen().next()

        // Language aspects: more than one may be chosen.
        assertTrue(screen() is ObLanguageAspectsFragment)
        screen().tap(R.string.lang_aspect_vocabulary)
        screen().tap(R.string.lang_aspect_pronunciation)
        screen().next()

        // The favourite book, series and film, each on its own screen.
        assertTrue(screen() is ObFavoriteSelectionFragment)
        screen().tap(R.string.favorite_harry_potter)
        screen().next()
        screen().tap(R.string.favorite_friends)
        screen().next()
        screen().tap(R.string.favorite_star_wars)
        // The answers are captured while the last favourite screen is still shown, before the last
        // Continue ends the flow.
        val answers = screen().answers()
        screen().next()

        // The aspects keep the order in which they were tapped.
        assertEquals(listOf(LanguageAspect.VOCABULARY, LanguageAspect.PRONUNCIATION), answers.languageAspects)
        assertEquals(FavoriteCategory.HarryPotter, answers.favoriteBook)
        assertEquals(FavoriteCategory.Friends, answers.favoriteSeries)
        assertEquals(FavoriteCategory.StarWars, answers.favoriteMovie)

        // The end: the stand-in signed the user up with the four goals.
        repeat(250) { if (runBlocking { koin.get<GetUserInteractor>().getUser() } == null) { Thread.sleep(20); idle() } }
        // The preceding loop polls up to 250 times, 20 ms apart, until the sign-up has stored a
        // user, so this non-null assertion follows it.
        val goals = runBlocking { koin.get<GetUserInteractor>().getUser() }!!.goalsGrades
        assertEquals(GoalLevel.TWO, goals.goalListening)
        assertEquals(GoalLevel.FOUR, goals.goalReading)
        assertEquals(GoalLevel.EIGHT, goals.goalSpeaking)
        assertEquals(GoalLevel.TEN, goals.goalWriting)
    }

    @Test
    fun aSecondTapTakesAnAspectBackAndContinueNeedsOne() {
        // A target level screen follows the aspects screen, so the aspects screen is not the last
        // one in the flow.
        val screen = startFlow(ObScreen.LANGUAGE_ASPECTS, ObScreen.TARGET_LEVEL)
        // Tapping spelling, then punctuation, then spelling again removes spelling and leaves only
        // PUNCTUATION.
        screen().tap(R.string.lang_aspect_spelling)
        screen().tap(R.string.lang_aspect_punctuation)
        screen().tap(R.string.lang_aspect_spelling)
        assertEquals(listOf(LanguageAspect.PUNCTUATION), screen().answers().languageAspects)
        eventually { assertTrue(screen().continueButton().isEnabled) }

        // Taking back the only chosen aspect empties the list, and Continue turns off again.
        screen().tap(R.string.lang_aspect_punctuation)
        assertEquals(emptyList<LanguageAspect>(), screen().answers().languageAspects)
        eventually { assertFalse(screen().continueButton().isEnabled) }
    }

    @Test
    fun eachFavouriteScreenOffersItsOwnListAndKeepsOnePick() {
        val screen = startFlow(ObScreen.FAVORITE_FILMS, ObScreen.FAVORITE_BOOKS, ObScreen.TARGET_LEVEL)
        // Categories are turned into their shown text through titleId, so they can be compared
        // with the row titles in the current locale.
        fun shown(vararg items: FavoriteCategory) = items.map { screen().getString(it.titleId) }

        // The film screen shows exactly these four rows in this order.
        eventually { assertEquals(shown(FavoriteCategory.JamesBond, FavoriteCategory.IndianaJones,
            FavoriteCategory.StarWars, FavoriteCategory.NoneOfThese), screen().titles()) }
        // A second pick replaces the first: one film, one row chosen.
        screen().tap(R.string.favorite_james_bond)
        // Picking None of these after James Bond replaces the film instead of adding a second one.
        screen().tap(R.string.favorite_none_of_these)
        assertEquals(FavoriteCategory.NoneOfThese, screen().answers().favoriteMovie)
        eventually {
            // isActivated is the row's mark for the picked item: the first pick loses it and the
            // second has it.
            assertFalse(screen().row(R.string.favorite_james_bond).isActivated)
            assertTrue(screen().row(R.string.favorite_none_of_these).isActivated)
        }
        screen().next()

        eventually { assertEquals(shown(FavoriteCategory.GameOfThrones, FavoriteCategory.HarryPotter,
            FavoriteCategory.LordOfTheRings, FavoriteCategory.NoneOfThese), screen().titles()) }
        // The book screen starts with no book picked, so Continue is disabled until one is tapped.
        eventually { assertFalse(screen().continueButton().isEnabled) }
        screen().tap(R.string.favorite_rings_lord)
        assertEquals(FavoriteCategory.LordOfTheRings, screen().answers().favoriteBook)
        // Picking a book leaves the film answer from the earlier screen as it was.
        assertEquals(FavoriteCategory.NoneOfThese, screen().answers().favoriteMovie)
    }
}
