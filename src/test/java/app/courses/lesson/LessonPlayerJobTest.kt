package app.courses.lesson

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.work.WorkManager
import app.data.prefs.UserPreferences
import app.data.repository.CoursesRepository
import app.content.model.CourseStatus
import app.content.model.Lesson
import app.content.model.LessonProgress
import app.di.KoinStartupConfig
import app.domain.interactors.CompleteLessonInteractor
import app.core.ApiEnvironment
import app.exercise.nav.ExerciseNavItem
import app.exercise.nav.TelmeViaNavItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import learn.english.lango.data.database.AppDatabase
import app.di.resetWorkManager
import com.jakewharton.threetenabp.AndroidThreeTen
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import telmevia.mapper.TelmeViaUiMapper
import java.net.HttpURLConnection
import java.net.URL

/** The lesson player as the Course tab opens it: the view model from Koin, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LessonPlayerJobTest {

    private val server = StandInServer.start().also { System.setProperty(ApiEnvironment.API_URL_PROPERTY, it.url) }

    @Before
    fun initTime() = AndroidThreeTen.init(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
        server.stop()
        System.clearProperty(ApiEnvironment.API_URL_PROPERTY)
    }

    /** An anonymous user's token, as the app's sign-up gets it. */
    private fun signUp(): String {
        val connection = URL(server.url + "sign-up").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"device_id\":\"test-device\"}".toByteArray()) }
        assertEquals(200, connection.responseCode)
        return connection.getHeaderField("token")
    }

    /** Runs the main looper (the view model's dispatcher) until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun startedLessonShowsItsExercisesOneByOneAndStoresEachPassedExercise() {
        val app = RuntimeEnvironment.getApplication()
        val koin = startKoin(KoinStartupConfig(app, true)).koin
        koin.get<UserPreferences>().setToken(signUp())
        val courses = koin.get<CoursesRepository>()
        // The Course tab's data: the course with its lessons, and the user's progress rows.
        runBlocking {
            courses.getCourses().first()
            courses.getCourseByIdUpdatable(1).first()
            courses.refreshCourses()
        }
        val db = koin.get<AppDatabase>().openHelper.readableDatabase
        fun isPassed(exerciseId: Int) = db.query("SELECT is_passed FROM exercises_progress WHERE id=$exerciseId")
            .use { it.moveToFirst() && it.getInt(0) == 1 }

        val viewModel = koin.get<LessonRootViewModel> { parametersOf(11, SavedStateHandle()) }
        // First the preview, then Start queues every exercise of the lesson.
        waitFor { viewModel.screenToDisplay.value is TelmeViaNavItem && viewModel.lessonData != null }
        viewModel.startLesson(TelmeViaUiMapper().toUiState(viewModel.lessonData!!))
        waitFor { viewModel.screenToDisplay.value is ExerciseNavItem }
        val first = (viewModel.screenToDisplay.value as ExerciseNavItem).exercise
        assertEquals(101, first.id)
        assertEquals(6, viewModel.exercisesQueue.size)

        viewModel.putAnswer(first.id, true)
        viewModel.stepCompleted()
        waitFor { (viewModel.screenToDisplay.value as ExerciseNavItem).exercise.id == 102 }
        waitFor { isPassed(101) }
        assertTrue(!isPassed(102))
        assertEquals(5, viewModel.exercisesQueue.size)

        // Closing schedules the progress sync (SyncExercisesProgressWorker, `user/exercises`).
        viewModel.onClose()
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_exercises_progress").get().size)
    }

    @Test
    fun completedLessonHandsTheSelectionToTheNextUnfinishedLessonWrappingAround() {
        val interactor = startKoin(KoinStartupConfig(RuntimeEnvironment.getApplication(), true)).koin.get<CompleteLessonInteractor>()
        fun lesson(id: Int) = Lesson(id, 1, hashMapOf(), hashMapOf(), "", "", "#FFFFFF", listOf(), CourseStatus.PUBLISHED, id, false)
        fun progress(id: Int, completed: Boolean) = LessonProgress(id, 1, false, completed, true, listOf(), CourseStatus.PUBLISHED)
        val lessons = listOf(lesson(1), lesson(2), lesson(3), lesson(4))
        // Lesson 3 was completed: 4 is done, so the search wraps to the start; 1 has no progress row.
        val progress = listOf(progress(2, false), progress(3, true), progress(4, true))
        val after = lessons.subList(3, 4)
        val before = lessons.subList(0, 2)
        assertNull(interactor.findNextLesson(after, progress))
        assertEquals(2, interactor.findNextLesson(before, progress)?.id)
        assertNull(interactor.findNextLesson(lessons, progress.map { it.copy(isCompleted = true) }))
    }
}
