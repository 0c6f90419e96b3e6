package app.courses.lesson

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.domain.interactors.SelectCourseAndLessonByLessonIdInteractor
import learn.english.lango.presentation.home.courses.MainCourseFragment
import androidx.work.WorkManager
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
import learn.english.lango.presentation.courses.summary.LessonSummaryFragment
import learn.english.lango.utils.widgets.TextCellView
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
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

    /** The user's course 1 as the stand-in holds it (`user/courses`): selection and lessons. */
    private fun serverCourse(token: String): JsonObject {
        val connection = URL(server.url + "user/courses").openConnection() as HttpURLConnection
        connection.setRequestProperty("token", token)
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonArray
            .map { it.asJsonObject }.first { it["id"].asInt == 1 }
    }

    private fun serverSelectedLesson(token: String): Int? = serverCourse(token)["lessons"].asJsonArray
        .map { it.asJsonObject }.firstOrNull { it["is_selected"].asBoolean }?.get("id")?.asInt

    /** Runs the main looper, its clock 100 ms further each turn (the screens' delays), until the condition holds. */
    private fun playUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** A free user signed in, with the Course tab's data (course 1, its lessons, the progress rows); returns the token. */
    private fun signedInWithCourses(): String {
        val koin = GlobalContext.get()
        AppStartTest.saveReturningUser()
        val token = signUp()
        koin.get<UserPreferences>().setToken(token)
        val courses = koin.get<CoursesRepository>()
        runBlocking {
            courses.getCourses().first()
            courses.getCourseByIdUpdatable(1).first()
            courses.refreshCourses()
        }
        return token
    }

    @Test
    fun aPaidLessonOnTheCourseTabOpensThePaywallForAFreeUser() {
        signedInWithCourses()
        // Course 1 selected, as opening its first lesson does.
        runBlocking { GlobalContext.get().get<SelectCourseAndLessonByLessonIdInteractor>().selectCourseAndLesson(11) }
        val activity = AppStartTest.launchActivityThroughSplash()
        val nav = activity.findNavController(R.id.navHostFragmentRoot)
        val tab = FragmentManager.findFragment<MainCourseFragment>(activity.findViewById(R.id.rvLessons)!!)
        playUntil { tab.adapter.currentList.any { it.lesson.id == 13 } }
        val position = tab.adapter.currentList.indexOfFirst { it.lesson.id == 13 }
        tab.binding.rvLessons.scrollToPosition(position)
        playUntil { tab.binding.rvLessons.findViewHolderForAdapterPosition(position) != null }
        tab.binding.rvLessons.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        playUntil { nav.currentDestination?.id == R.id.inAppPayments }
    }

    @Test
    fun lessonOpenedFromTheAppPlaysToItsSummaryAndSelectsTheNextLesson() {
        val koin = GlobalContext.get()
        val token = signedInWithCourses()
        val activity = AppStartTest.launchActivityThroughSplash()
        val nav = activity.findNavController(R.id.navHostFragmentRoot)
        nav.navigate(R.id.global_action_open_lesson, bundleOf("lessonId" to 12))
        ShadowLooper.idleMainLooper()
        val root = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!
            .childFragmentManager.primaryNavigationFragment as LessonRootFragment
        val player = root.viewModel
        playUntil { player.screenToDisplay.value is TelmeViaNavItem && player.lessonData != null }
        player.startLesson(TelmeViaUiMapper().toUiState(player.lessonData!!))
        // Starting selects the course and the lesson on the server (`user/course/select`, `user/lessons/select`).
        playUntil { serverSelectedLesson(token) == 12 }
        assertTrue(serverCourse(token)["is_selected"].asBoolean)
        fun screen(exerciseId: Int): Fragment {
            playUntil { player.screenData.value?.id == exerciseId && root.childFragmentManager.primaryNavigationFragment?.isResumed == true }
            return root.childFragmentManager.primaryNavigationFragment!!
        }

        val db = koin.get<AppDatabase>().openHelper.readableDatabase
        fun isPassed(exerciseId: Int) = db.query("SELECT is_passed FROM exercises_progress WHERE id=$exerciseId").use { it.moveToFirst() && it.getInt(0) == 1 }

        // Lesson 12: two translation quizzes (the first answered wrong), true or false, match five, the summary.
        val wrongQuiz = screen(108) as TranslationQuizFragment
        playUntil { wrongQuiz.optionViews.size == 3 }
        val wrong = wrongQuiz.optionViews[wrongQuiz.options.indexOfFirst { it != wrongQuiz.sourceText }]
        wrong.clickableView.performClick()
        playUntil { wrong.state == TextCellView.State.ERROR }
        assertFalse(isPassed(108))
        // Then the right option is shown as the correct answer.
        playUntil { wrongQuiz.optionViews[wrongQuiz.options.indexOf(wrongQuiz.sourceText)].state == TextCellView.State.CORRECT }
        val quiz = screen(109) as TranslationQuizFragment
        playUntil { quiz.optionViews.size == 3 }
        quiz.optionViews[quiz.options.indexOf(quiz.sourceText)].clickableView.performClick()
        (screen(110) as TrueOrFalseFragment).getAnswerButton(true).performClick()
        val match = screen(111) as PelteVioFragment
        playUntil { match.targetViews.size == 3 && match.sourceViews.size == 3 }
        // Each pair: its target cell, then its source cell. A column takes one click per 300 ms of the
        // wall clock (System.currentTimeMillis, which Robolectric's looper clock does not move).
        for (item in match.targetViews.keys.toList()) {
            Thread.sleep(300)
            match.targetViews.getValue(item).clickableView.performClick()
            match.sourceViews.getValue(item).clickableView.performClick()
            playUntil { match.targetViews.getValue(item).state == TextCellView.State.DISABLED }
        }

        // The summary: nothing selected, its button continues and completes the lesson. (Adding a selected
        // word fails: the vocabulary row's foreign key wants the word in word_translation, which a lesson
        // does not store.)
        val summary = screen(112) as LessonSummaryFragment
        playUntil { summary.summaryViewModel.exerciseWords.size == 4 }
        summary.requireView().findViewById<View>(R.id.btnAddToVocab)!!.performClick()

        // The lesson is complete: every exercise passed, the wrong answer counted wrong, and the next
        // lesson's selection handed to SelectLessonWorker (`user/lessons/select`).
        playUntil { (108..112).all(::isPassed) }
        assertEquals(mapOf(108 to false, 109 to true, 110 to true, 111 to true), player.exerciseAnswers)
        playUntil { WorkManager.getInstance(activity).getWorkInfosForUniqueWork("select_lesson_worker").get().isNotEmpty() }
    }
}
