package app.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.content.model.GoalLevel
import app.content.model.LanguageLevel
import app.content.model.LearningGoalsGrades
import app.content.model.Motivation
import app.content.model.User
import app.content.model.UserAuthResult
import app.data.repository.UserRepository
import app.di.resetWorkManager
import app.util.toMillis
import kotlinx.coroutines.runBlocking
import learn.english.lango.domain.model.SystemLanguage
import learn.english.lango.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/** Study reminders and the special offer in the running app (App from the manifest: Koin, WorkManager, the receivers). */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(500) { if (!done()) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        assertTrue("timed out", done())
    }

    /** The notification id an alarm's broadcast carries: the scheduler's kind (1 reminder, 2 offer) followed by a hash. */
    private fun ScheduledAlarm.kind() = shadowOf(operation).savedIntent.getIntExtra("extra_notification_id", -1).toString().first()

    @Test
    fun afterABootTheReminderIsSetAtTheUsersTimeWithTheOfferAndItsAlarmPostsTheNotification() {
        // A free user who studies every day at 19:00 and opened the app today.
        val user = User(
            1, "Ann", null, false, false, false, SystemLanguage.UKRAINIAN, Motivation.TRAVEL,
            LanguageLevel.BEGINNER, Duration.ofMinutes(10), DayOfWeek.values().toList(), Duration.ofHours(19),
            LearningGoalsGrades(GoalLevel.TWO, GoalLevel.FIVE, GoalLevel.ONE, GoalLevel.TEN),
            SystemLanguage.ENGLISH, 20, null, listOf(3), true,
        )
        val users = GlobalContext.get().get<UserRepository>()
        runBlocking { users.saveUserData(UserAuthResult("token", "refresh", user)); users.startNewSession() }

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        idleUntil { alarms.scheduledAlarms.size == 2 }

        // The reminder: at 19:00 (today, or tomorrow once it has passed), shifted by at most 10 minutes.
        val reminder = alarms.scheduledAlarms.single { it.kind() == '1' }
        val today = LocalDate.now().atTime(LocalTime.of(19, 0))
        val due = if (today.isBefore(LocalDateTime.now())) today.plusDays(1) else today
        assertTrue(Math.abs(reminder.triggerAtMs - due.toMillis()) <= 10 * 60_000)
        assertEquals(1, alarms.scheduledAlarms.count { it.kind() == '2' })

        // The alarm goes off (here a minute late): the reminder is posted and opens the app.
        val broadcast = Intent(shadowOf(reminder.operation).savedIntent)
            .putExtra("extra_schedule_date", LocalDateTime.now().minusMinutes(1).toMillis())
        app.sendBroadcast(broadcast)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        idleUntil { notifications.allNotifications.isNotEmpty() }
        val posted = notifications.allNotifications.single()
        assertEquals("time_to_study", posted.channelId)
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        // Into Home with the push's arguments: with no words to learn or revise, the plain study reminder.
        assertEquals("regular", opens.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!.getString("arg_push_type"))
    }
}
