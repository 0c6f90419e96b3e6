/*
 * Tests the onboarding flow through ObRootViewModel, which Koin builds with a fresh
 * SavedStateHandle, against the server from startStandInForApp, and also through the screens
 * themselves. The view model tests write answers into signUpParams and call screenPassed. They
 * then poll the LiveData with idleUntil, and passing the last index triggers the anonymous sign-up
 * whose stored user GetUserInteractor returns. The UI test stores a short flow, launches through
 * the splash and taps rows, re-reading the activity because a language pick recreates it. Other
 * tests cover restoring purchases on the paywall and NativeLanguageAdapter's diffing. Koin, the
 * server and WorkManager are set up per instance and torn down after each test.
 */
package app.onboarding

import app.di.startStandInForApp
import app.di.resetWorkManager

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.content.model.ObFlow
import app.onboarding.nativelanguage.NativeLanguageAdapter
import base.utils.SelectionUiWrapper
import app.data.prefs.UserPreferences
import app.home.courses.MainCourseViewModel
import base.utils.UiState
import app.main.core.ui.base.FlowScreenFragment
import app.util.getWeekdayName
import learn.english.lango.domain.model.ScreenData
import learn.english.lango.huawei.R
import learn.english.lango.presentation.main.AppStartTest
import learn.english.lango.presentation.onboarding.ObRootFragment
import learn.english.lango.presentation.onboarding.creating_plan.ObCreatingPlanFragment
import learn.english.lango.presentation.onboarding.lesson_duration.ObLessonDurationFragment
import learn.english.lango.presentation.onboarding.lesson_weekdays.ObLessonWeekdaysFragment
import learn.english.lango.presentation.onboarding.native_language.ObNativeLanguageFragment
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.threeten.bp.DayOfWeek
import java.time.Duration
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.content.model.LanguageLevel
import app.product.model.BillingManager
import app.product.model.ProductType
import com.huawei.hms.iap.Iap
import learn.english.lango.utils.exceptions.AppException
import app.content.model.Motivation
import app.di.KoinStartupConfig
import com.jakewharton.threetenabp.AndroidThreeTen
import app.domain.interactors.GetUserInteractor
import app.onboarding.viewmodel.ObRootViewModel
import kotlinx.coroutines.runBlocking
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.SystemLanguage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import app.ui.text.ErrorToastObserver
import standin.StandInServer

/** The onboarding flow's view model as Koin builds it for ObRootFragment, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingFlowTest {

    private val server = startStandInForApp()
    private val koin = RuntimeEnvironment.getApplication().let { app ->
        AndroidThreeTen.init(app)
        startKoin(KoinStartupConfig(app, true)).koin
    }
    /**
     * A new SavedStateHandle gives the view model no saved state, so it starts at the beginning of
     * the flow.
     */
    private val viewModel = koin.get<ObRootViewModel> { parametersOf(SavedStateHandle()) }

    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
        server.stop()
    }

    /**
     * Up to 250 rounds of a 20 ms sleep plus a main looper idle, skipped once done is true. The
     * helper does not fail on timeout; the assertions after it do.
     */
    private fun idleUntil(done: () -> Boolean) =
        repeat(250) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

    @Test
    fun theAnswersGoWithTheFlowAndTheEndSignsTheUserUpWithThem() {
        // No stored flow: the default one, from the native language to the skippable paywall.
        assertEquals(ObScreen.NATIVE_LANGUAGE, viewModel.getScreenData(0).screen)
        val last = viewModel.obFlow.data.lastIndex
        assertEquals(ObScreen.PAYMENTS_LANGO2, viewModel.getScreenData(last).screen)

        // Each screen writes its answer into the sign-up params, then passes.
        viewModel.signUpParams.value = viewModel.signUpParams.value!!.copy(nativeLanguage = SystemLanguage.SPANISH)
        // Passing screen 0 moves currentScreenIndex to 1, which the poll below waits for.
        viewModel.screenPassed(0)
        idleUntil { viewModel.currentScreenIndex.value != null }
        assertEquals(1, viewModel.currentScreenIndex.value)
        viewModel.signUpParams.value = viewModel.signUpParams.value!!.copy(motivation = Motivation.TRAVEL)
        // The recommended book arrives asynchronously after the level is set, so the test polls
        // until it is present and then checks that its level is INTERMEDIATE.
        viewModel.setLanguageLevel(LanguageLevel.INTERMEDIATE)
        idleUntil { viewModel.signUpParams.value!!.recommendedBook != null }
        assertEquals(LanguageLevel.INTERMEDIATE, viewModel.signUpParams.value!!.recommendedBook!!.languageLevel)

        // Past the last screen: the anonymous sign-up with the answers, the user stored.
        viewModel.screenPassed(last)
        idleUntil { viewModel.onBoardingFinished.value != null }
        assertNotNull(viewModel.onBoardingFinished.value)
        assertNull(viewModel.errors.value)
        val user = runBlocking { koin.get<GetUserInteractor>().getUser() }!!
        assertEquals(SystemLanguage.SPANISH, user.nativeLanguage)
        assertEquals(Motivation.TRAVEL, user.motivation)
        assertEquals(LanguageLevel.INTERMEDIATE, user.languageLevel)
        // No purchase was made, so the new user is not paid.
        assertEquals(false, user.isPaid)
    }

    @Test
    fun theCourseTabOfAUserSignedUpByTheFlowShowsTheSelectedCoursesLessons() {
        // This signs up with the default answers, because nothing is written first.
        viewModel.screenPassed(viewModel.obFlow.data.lastIndex)
        idleUntil { viewModel.onBoardingFinished.value != null }
        val courseTab = koin.get<MainCourseViewModel>()
        // Its course list is read 100 ms after the last change (debounce): the clock moves on each turn.
        repeat(250) { if (courseTab.uiState.value !is UiState.Success) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
        // The preceding loop uses idleFor(100 ms) rather than idle, because only idleFor moves the
        // paused looper's clock past the debounce.
        val shown = (courseTab.uiState.value as UiState.Success).data
        // The shown course is expected to be id 1 with lessons 11, 12 and 13, in that order.
        assertEquals(1 to listOf(11, 12, 13), shown.course.id to shown.lessons.map { it.lesson.id })
    }

    @Test
    fun aFailedSignUpShowsTheErrorAndKeepsTheFlow() {
        // The server can't be reached when the last screen is passed.
        viewModel.errors.observeForever(ErrorToastObserver(false, null, RuntimeEnvironment.getApplication()))
        // The ErrorToastObserver is registered with observeForever beforehand, since there is no
        // lifecycle owner here, so the error turns into a toast that can be read back.
        server.stop()
        viewModel.screenPassed(viewModel.obFlow.data.lastIndex)
        idleUntil { viewModel.errors.value != null }
        // The unreachable server is reported as the no-connection text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_no_connection), ShadowToast.getTextOfLatestToast())
        // On failure the flow is not marked finished, and no user is stored.
        assertNull(viewModel.onBoardingFinished.value)
        assertNull(runBlocking { koin.get<GetUserInteractor>().getUser() })
    }

    @Test
    fun theScreensTakeTheAnswersOnTheWayToTheSignUp() {
        // A served flow with the screens that write the native language, lesson length and days.
        val flow = listOf(ObScreen.NATIVE_LANGUAGE, ObScreen.LESSON_DURATION, ObScreen.LESSON_WEEKDAYS,
            ObScreen.CREATING_PLAN).map { ScreenData(it) }
        // The flow must be stored before the launch so that onboarding shows these four screens.
        runBlocking { koin.get<UserPreferences>().saveObFlow(ObFlow(flow)) }
        val controller = AppStartTest.launchControllerThroughSplash()
        controller.get().findNavController(R.id.navHostFragmentRoot).navigate(R.id.action_gdpr_to_onboarding)
        shadowOf(Looper.getMainLooper()).idle()
        // root, screen and flowViewModel are functions and not values, because picking a native
        // language recreates the activity and controller.get() then returns the new one.
        fun root() = controller.get().supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!
            .childFragmentManager.primaryNavigationFragment as ObRootFragment
        fun screen() = root().childFragmentManager.primaryNavigationFragment!!
        fun flowViewModel() = (screen() as FlowScreenFragment).flowViewModel
        // The lists are built off the main thread: wait for the row first.
        fun row(text: String) = screen().requireView().findViewById<RecyclerView>(R.id.rvList)!!.children
            .firstOrNull { it.findViewById<TextView>(R.id.tvTitle)!!.text == text }
        // The row is null until the background-built list contains it, so the tap waits for it
        // first.
        fun tap(text: String) { idleUntil { row(text) != null }; row(text)!!.performClick() }
        fun next() {
            // Clicking Continue and idling lets the navigation to the next screen run.
            screen().requireView().findViewById<View>(R.id.btnContinue)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The native language becomes the app's language: the activity recreates in it.
        assertTrue(screen() is ObNativeLanguageFragment)
        val before = controller.get()
        tap(controller.get().getString(R.string.language_spanish))
        // Moving the clock 600 ms lets the recreation in the new locale happen. After it, the
        // activity is a new instance with an es locale.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertNotSame(before, controller.get())
        assertEquals("es", controller.get().resources.configuration.locales[0].language)
        assertEquals(SystemLanguage.SPANISH, flowViewModel().signUpParams.value!!.nativeLanguage)
        next()

        assertTrue(screen() is ObLessonDurationFragment)
        // Lesson duration is passed without a choice, so its default is kept; it is checked later
        // as 10 minutes.
        next()

        assertTrue(screen() is ObLessonWeekdaysFragment)
        // The weekday name comes from the screen's context, so it is in the language chosen above.
        tap(DayOfWeek.WEDNESDAY.getWeekdayName(screen().requireContext()))
        assertTrue(DayOfWeek.WEDNESDAY in flowViewModel().signUpParams.value!!.lessonWeekdays)
        next()

        // The plan, whose Continue comes after 9 s.
        assertTrue(screen() is ObCreatingPlanFragment)
        // Ten seconds of looper time pass the 9 s wait before Continue can be used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        next()

        // The flow's end: the anonymous sign-up with the answers, then the sign-up screen.
        idleUntil { controller.get().findNavController(R.id.navHostFragmentRoot).currentDestination?.id != R.id.onboarding }
        val user = runBlocking { koin.get<GetUserInteractor>().getUser() }!!
        assertEquals(SystemLanguage.SPANISH, user.nativeLanguage)
        assertTrue(DayOfWeek.WEDNESDAY in user.lessonWeekdays)
        // The name is written out in full because java.time.Duration is the imported Duration,
        // while the user's value is a threetenbp one.
        assertEquals(org.threeten.bp.Duration.ofMinutes(10), user.lessonDuration)
        // After the sign-up, the root graph lands on the auth destination.
        assertEquals(R.id.auth, controller.get().findNavController(R.id.navHostFragmentRoot).currentDestination?.id)
    }

    /** The native language list, as the screen resubmits it after a tap: rows are matched by language. */
    @Test
    fun anotherNativeLanguageRebindsJustTheRowsWhoseSelectionChanged() {
        // The click callback is empty; only list updates are observed.
        val adapter = NativeLanguageAdapter {}
        val events = mutableListOf<String>()
        // Each callback is recorded as text, so the whole set of updates can be compared at once.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { events += "changed $positionStart+$itemCount" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart+$itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "removed $positionStart+$itemCount" }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { events += "moved $fromPosition>$toPosition" }
        })
        val languages = listOf(SystemLanguage.RUSSIAN, SystemLanguage.UKRAINIAN, SystemLanguage.SPANISH, SystemLanguage.GERMAN)
        fun selecting(language: SystemLanguage) = languages.map { SelectionUiWrapper(it, it == language) }
        adapter.submitList(selecting(SystemLanguage.RUSSIAN))
        // submitList diffs on a background thread, so the test waits until all four rows are in.
        idleUntil { adapter.itemCount == languages.size }
        // This drops the insert event from the first submission, so only the reselection's events
        // are left.
        events.clear()
        adapter.submitList(selecting(SystemLanguage.SPANISH))
        // Moving the pick from Russian, at 0, to Spanish, at 2, should give only two single-row
        // changes at 0 and 2, with no inserts, removes or moves. That holds because rows are
        // matched by language. The events are sorted because their order is not fixed.
        idleUntil { adapter.currentList[2].selected && events.isNotEmpty() }
        assertEquals(listOf("changed 0+1", "changed 2+1"), events.sorted())
    }

    @Test
    fun restoreOnTheOnboardingPaywallSaysWhenNothingIsOwnedAndBringsBackTheOwnersAccount() {
        // The identifier is built from the last screen, which in the default flow is the paywall.
        val screen = viewModel.getScreenData(viewModel.obFlow.data.lastIndex).buildIdentifier()
        // Nothing owned: the paywall is told so, no one is signed up.
        viewModel.runCoroutine { viewModel.restorePurchases(emptySet(), screen) }
        // Restoring with an empty purchase set sets the paywall_restore_no_subscriptions error and
        // signs no one up.
        idleUntil { viewModel.errors.value != null }
        assertEquals(R.string.paywall_restore_no_subscriptions, (viewModel.errors.value as AppException).stringResId)
        assertNull(runBlocking { koin.get<GetUserInteractor>().getUser() })

        // A subscription in the store that the backend confirms: its (paid) account is restored.
        server.registerValidPurchase(Iap.registerPurchase("la.android.month.3.days.11.99"))
        // The same purchase is registered both in Iap, where queryPurchases finds it, and on the
        // server, which accepts it as valid.
        try {
            val store = koin.get<BillingManager>()
            // The store's subscription purchases are turned into the set that restorePurchases
            // takes.
            viewModel.runCoroutine { viewModel.restorePurchases(store.queryPurchases(ProductType.SUBSCRIPTION).toSet(), screen) }
            idleUntil { runBlocking { koin.get<GetUserInteractor>().getUser() } != null }
            assertEquals(true, runBlocking { koin.get<GetUserInteractor>().getUser() }!!.isPaid)
            // The restored account leaves a token in UserPreferences.
            assertNotNull(koin.get<UserPreferences>().token)
        } finally {
            // Purchases registered in Iap are not owned by this test instance, so they are cleared
            // even when an assertion fails.
            Iap.clearPurchases()
        }
    }
}
