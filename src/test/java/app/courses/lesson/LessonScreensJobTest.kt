package app.courses.lesson

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.core.ApiEnvironment
import app.data.prefs.UserPreferences
import app.data.repository.CoursesRepository
import app.di.anonymousToken
import app.di.resetWorkManager
import app.exercise.nav.TelmeViaNavItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import learn.english.lango.data.database.AppDatabase
import learn.english.lango.huawei.R
import learn.english.lango.presentation.courses.lesson.LessonRootFragment
import learn.english.lango.presentation.courses.lesson.peltevio.PelteVioFragment
import learn.english.lango.presentation.courses.lesson.translate.TranslationQuizFragment
import learn.english.lango.presentation.courses.lesson.truefalse.TrueOrFalseFragment
import learn.english.lango.presentation.main.AppStartTest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import telmevia.mapper.TelmeViaUiMapper
import java.util.concurrent.TimeUnit

/**
 * The lesson player's screens as the app shows them: App from the manifest, MainActivity, the lesson opened by
 * the global action, each exercise answered on its screen. The stand-in starts before App, whose HTTP client
 * reads its address at start.
 */
@RunWith(RobolectricTestRunner::class)
class LessonScreensJobTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty(ApiEnvironment.API_URL_PROPERTY, server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(ApiEnvironment.API_URL_PROPERTY)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
    }

    private fun signUp(): String = anonymousToken(server, "screens-test")

    /** Runs the main looper, its clock 100 ms further each turn (the screens' delays), until the condition holds. */
    private fun playUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun lessonOpenedFromTheAppPlaysItsScreensOneByOneAndPassesEachAnsweredExercise() {
        val koin = GlobalContext.get()
        AppStartTest.saveReturningUser()
        koin.get<UserPreferences>().setToken(signUp())
        val courses = koin.get<CoursesRepository>()
        runBlocking {
            courses.getCourses().first()
            courses.getCourseByIdUpdatable(1).first()
            courses.refreshCourses()
        }
        val activity = AppStartTest.launchActivityThroughSplash()
        val nav = activity.findNavController(R.id.navHostFragmentRoot)
        nav.navigate(R.id.global_action_open_lesson, bundleOf("lessonId" to 12))
        ShadowLooper.idleMainLooper()
        val root = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!
            .childFragmentManager.primaryNavigationFragment as LessonRootFragment
        val player = root.viewModel
        playUntil { player.screenToDisplay.value is TelmeViaNavItem && player.lessonData != null }
        player.startLesson(TelmeViaUiMapper().toUiState(player.lessonData!!))
        fun screen(exerciseId: Int): Fragment {
            playUntil { player.screenData.value?.id == exerciseId && root.childFragmentManager.primaryNavigationFragment?.isResumed == true }
            return root.childFragmentManager.primaryNavigationFragment!!
        }

        // Lesson 12: two translation quizzes, true or false, match five (then the summary).
        for (exerciseId in listOf(108, 109)) {
            val quiz = screen(exerciseId) as TranslationQuizFragment
            playUntil { quiz.optionViews.size == 3 }
            quiz.optionViews[quiz.options.indexOf(quiz.sourceText)].clickableView.performClick()
        }
        (screen(110) as TrueOrFalseFragment).getAnswerButton(true).performClick()
        val match = screen(111) as PelteVioFragment
        playUntil { match.targetViews.size == 3 && match.sourceViews.size == 3 }

        // Each answered screen passed its exercise in the database; match five waits for its pairs.
        val db = koin.get<AppDatabase>().openHelper.readableDatabase
        fun isPassed(exerciseId: Int) = db.query("SELECT is_passed FROM exercises_progress WHERE id=$exerciseId").use { it.moveToFirst() && it.getInt(0) == 1 }
        playUntil { (108..110).all(::isPassed) }
        assertEquals(false, isPassed(111))
        assertEquals(mapOf(108 to true, 109 to true, 110 to true), player.exerciseAnswers)
    }
}
