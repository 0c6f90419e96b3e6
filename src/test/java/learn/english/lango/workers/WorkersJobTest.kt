package learn.english.lango.workers

import app.di.startStandInForApp
import app.di.stopForApp
import android.app.AlarmManager
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.content.model.GoalLevel
import app.content.model.LanguageLevel
import app.content.model.LearningGoalsGrades
import app.content.model.Motivation
import app.content.model.User
import app.content.model.UserAuthResult
import app.data.repository.ContentRepository
import app.data.repository.UserRepository
import app.di.anonymousToken
import app.di.resetWorkManager
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import learn.english.lango.data.network.datasource.NetworkDataSource
import learn.english.lango.domain.model.SystemLanguage
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import standin.StandInServer
import torravel.tech.workers.ScheduleNotificationsWorker
import java.net.HttpURLConnection
import java.net.URL

/** The workers the app schedules, each built by the app's WorkManager (Koin's worker factory first) and run against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WorkersJobTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandInForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stopForApp()
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
    }

    private fun run(worker: Class<out ListenableWorker>): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(worker).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request).result.get()
        fun state() = workManager.getWorkInfoById(request.id).get().state
        repeat(500) { if (!state().isFinished) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        return state()
    }

    @Test
    fun eachWorkerDoesItsCall() {
        // A paid user with a profile edit not yet sent, who opened the app today.
        val token = anonymousToken(server, "device-workers")
        val user = User(
            1, "Ann", null, false, true, false, SystemLanguage.UKRAINIAN, Motivation.TRAVEL,
            LanguageLevel.BEGINNER, Duration.ofMinutes(10), listOf(DayOfWeek.MONDAY), Duration.ofHours(19),
            LearningGoalsGrades(GoalLevel.TWO, GoalLevel.FIVE, GoalLevel.ONE, GoalLevel.TEN),
            SystemLanguage.ENGLISH, 20, null, listOf(3), false,
        )
        val users = GlobalContext.get().get<UserRepository>()
        runBlocking { users.saveUserData(UserAuthResult(token, "refresh", user)); users.startNewSession() }

        // The reminder is scheduled; the special offer is not, for a paid user.
        assertEquals(WorkInfo.State.SUCCEEDED, run(ScheduleNotificationsWorker::class.java))
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(listOf('1'), alarms.map { shadowOf(it.operation).savedIntent.getIntExtra("extra_notification_id", -1).toString().first() })

        // The unsent edit goes to the stand-in (PATCH user), and the user comes back synced.
        assertEquals(WorkInfo.State.SUCCEEDED, run(SyncUserWorker::class.java))
        val remote = (URL(server.url + "user").openConnection() as HttpURLConnection).run {
            setRequestProperty("token", token)
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }
        assertEquals("Ann", remote["name"].asString)
        assertTrue(runBlocking { users.databaseDataSource.loadLatestUnit() }!!.isSynced)

        // The tags come from the stand-in into the database.
        assertEquals(WorkInfo.State.SUCCEEDED, run(SyncTagsWorker::class.java))
        assertTrue(runBlocking { GlobalContext.get().get<ContentRepository>().databaseDataSource.loadRecent() }.isNotEmpty())

        // The analytics user properties are read from the stored user, its words and its course
        // (chosen on the stand-in, as the course list does; the worker syncs the courses' progress first).
        runBlocking { GlobalContext.get().get<NetworkDataSource>().selectCourse(1) }
        assertEquals(WorkInfo.State.SUCCEEDED, run(UpdateUserPropertiesWorker::class.java))
    }
}
