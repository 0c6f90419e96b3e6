/*
 * Tests that BaseNotificationScheduler and PushNotificationsManager turn a scheduled reminder into
 * an AlarmManager alarm, and its broadcast into one shown notification per day. Reminder fixes the
 * schedule at time and allows showing only while no event is recorded that day. Manager serves
 * that one reminder and records displays instead of posting them. The test schedules everything,
 * hands the alarm's saved broadcast intent to handleSystemNotification twice, and checks the
 * display list, the recorded events and the alarm that remains.
 */
package app.push.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import app.push.notifications.domain.model.ChannelInfo
import app.util.toMillis
import com.jakewharton.threetenabp.AndroidThreeTen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationAlarmTest {

    private val context = RuntimeEnvironment.getApplication().also { AndroidThreeTen.init(it) }
    /**
     * An hour ahead keeps the alarm in the future. Nanoseconds are dropped so that time can be
     * compared with the date read back from the recorded events.
     */
    private val time = LocalDateTime.now().plusHours(1).withNano(0)

    /** Once a day at [time], as the study reminder is. */
    private inner class Reminder : BaseNotificationScheduler(context) {
        override fun getId() = 1
        override fun getAlarmKey() = "reminder"
        override fun getChannelId() = "time_to_study"
        override suspend fun getTitle() = "title"
        override suspend fun getText() = "text"
        override suspend fun getContentIntent(): PendingIntent =
            PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        override suspend fun loadIcon(): Bitmap? = null
        // Once an event is recorded on that day, canShow is false, which is why the second
        // broadcast shows nothing.
        override suspend fun canShow(scheduleDateTime: LocalDateTime) = eventsOn(scheduleDateTime).isEmpty()
        // show reschedules at the same time, so the alarm left at the end still triggers at time.
        override suspend fun show() = scheduleAlarm(time)
        // The window runs from that day's midnight to the next midnight.
        fun eventsOn(day: LocalDateTime) =
            getEvents(day.toLocalDate().atStartOfDay(), day.toLocalDate().plusDays(1).atStartOfDay())
    }

    private class Manager(context: Context, val reminder: BaseNotificationScheduler) : PushNotificationsManager(context) {
        val displayed = mutableListOf<BaseNotificationScheduler>()
        /**
         * The single channel matches the reminder's channel id.
         */
        override fun getChannels(context: Context) =
            listOf(ChannelInfo("time_to_study", "Study", NotificationManager.IMPORTANCE_DEFAULT))
        override suspend fun getScheduledNotifications() = listOf(reminder)
        /**
         * Displays are recorded instead of posted, so the test can count them.
         */
        override suspend fun displayNotification(notification: BaseNotificationScheduler) {
            displayed += notification
        }
    }

    /** The alarm is set at the reminder's time; its broadcast shows the notification once that day and records it. */
    @Test
    fun alarmShowsTheReminderOnceAndSchedulesTheNext() = runBlocking(Dispatchers.IO) {
        val reminder = Reminder()
        val manager = Manager(context, reminder)
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        manager.scheduleAll()
        // scheduleAll must have set an alarm, or the test fails here.
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(time.toMillis(), alarm.triggerAtMs)
        // The shadow of the alarm's PendingIntent keeps the broadcast intent that the alarm would
        // deliver.
        val broadcast = shadowOf(alarm.operation).savedIntent

        // The same broadcast is delivered twice to check the once-a-day rule.
        manager.handleSystemNotification(broadcast)
        manager.handleSystemNotification(broadcast)

        assertEquals(listOf<BaseNotificationScheduler>(reminder), manager.displayed)
        // Only one event, at time, is recorded for the day.
        assertEquals(listOf(time), reminder.eventsOn(time).map { it.scheduledDate })
        assertEquals(time.toMillis(), alarms.nextScheduledAlarm!!.triggerAtMs)
    }
}
