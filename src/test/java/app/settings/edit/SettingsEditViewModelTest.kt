/*
 * Drives SettingsEditViewModel from start to finish on Robolectric. It seeds a user whose lesson
 * duration is 10 minutes through the Koin-provided VocabularyRepository, waits for the view model
 * to publish its duration options, and sends the 20-minute option through optionsChannel. It then
 * calls updateUser and checks the stored user, its isSynced flag and the work queued under the
 * unique name one_time_sync. Koin and WorkManager are process-wide, so the test sets them up in
 * its own order and tearDown undoes both. awaitMain pumps the main looper because LiveData values
 * are only seen there after background work posts them.
 */
package app.settings.edit

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.content.model.GoalLevel
import app.content.model.LanguageLevel
import app.content.model.LearningGoalsGrades
import app.content.model.Motivation
import app.content.model.User
import app.data.database.datasource.VocabularyRepository
import app.di.KoinStartupConfig
import app.di.resetWorkManager
import app.home.settings.items.LessonDurationOption
import com.jakewharton.threetenabp.AndroidThreeTen
import kotlinx.coroutines.runBlocking
import learn.english.lango.domain.model.SystemLanguage
import learn.english.lango.presentation.home.settings.model.UserField
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration

/** Editing a profile field through the app's Koin graph, its database and WorkManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsEditViewModelTest {

    /**
     * Runs after every test, even a failing one, because startKoin and WorkManager.initialize both
     * fail when they are already set up, and the next test calls both again.
     */
    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
    }

    /**
     * Polls the condition for up to 10 s of wall time and runs every pending main-looper task
     * between checks. The 20 ms sleep gives database and coroutine threads time to post their
     * results. The test fails with "timed out" once the deadline passes.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun choosingANewDailyDurationSavesTheUserAndQueuesItsUpload() {
        val app = RuntimeEnvironment.getApplication()
        AndroidThreeTen.init(app)
        resetWorkManager() // the test app's startup may have initialised it already
        // Set up explicitly with a default Configuration, so the WorkManager.getInstance(app)
        // query at the end reads this instance.
        WorkManager.initialize(app, Configuration.Builder().build())
        val koin = startKoin { KoinStartupConfig(app, false).invoke(this) }.koin
        // The repository from the graph just started, used both to seed the user and to read it
        // back after the save.
        val database = koin.get<VocabularyRepository>()
        // Duration.ofMinutes(10) is the stored lesson duration that must come back as the only
        // selected option.
        val user = User(
            1, "Ann", "ann@example.org", true, false, false, SystemLanguage.UKRAINIAN, Motivation.TRAVEL,
            LanguageLevel.BEGINNER, Duration.ofMinutes(10), listOf(DayOfWeek.MONDAY), Duration.ofHours(19),
            LearningGoalsGrades(GoalLevel.TWO, GoalLevel.FIVE, GoalLevel.ONE, GoalLevel.TEN),
            SystemLanguage.ENGLISH, 20, null, listOf(3), true,
        )
        // Written before the view model is requested, so the options it builds reflect this user.
        runBlocking { database.updateExample(user) }

        // UserField.LessonDuration is passed as a Koin parameter; it is why every option below can
        // be cast to LessonDurationOption.
        val viewModel = koin.get<SettingsEditViewModel> { parametersOf(UserField.LessonDuration) }
        // Observers keep both LiveData objects active; a value produced only while observed would
        // otherwise stay null and the waits below would time out.
        viewModel.optionsLiveData.observeForever { }
        viewModel.userUpdated.observeForever { }
        awaitMain { viewModel.optionsLiveData.value != null }
        // 10 minutes is the one chosen; the user taps 20 and leaves the screen.
        val options = viewModel.optionsLiveData.value!!.map { it as LessonDurationOption }
        assertEquals(listOf(Duration.ofMinutes(10)), options.filter { it.isSelected }.map { it.duration })
        // trySend does not suspend, and the new selection shows up only after the looper runs,
        // hence the wait until the 20-minute option is the selected one.
        viewModel.optionsChannel.trySend(options.first { it.duration == Duration.ofMinutes(20) })
        awaitMain { (viewModel.optionsLiveData.value!!.first { it.isSelected } as LessonDurationOption).duration == Duration.ofMinutes(20) }
        // Called only once the selection has changed, so the saved user carries 20 minutes rather
        // than 10.
        viewModel.updateUser()
        awaitMain { viewModel.userUpdated.value == true }

        // The user is read back from the same repository, not from the view model, so the
        // assertions check what was actually stored.
        val saved = runBlocking { database.loadLatestUnit() }!!
        assertEquals(Duration.ofMinutes(20), saved.lessonDuration)
        // isSynced false together with exactly one one_time_sync work item shows that the save is
        // stored locally first and the upload is left to WorkManager.
        assertEquals(false, saved.isSynced)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("one_time_sync").get().size)
    }
}
