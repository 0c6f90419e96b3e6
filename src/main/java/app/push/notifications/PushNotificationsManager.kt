/*
 * Creates notification channels at construction and turns alarm broadcasts into shown
 * notifications through subclass-supplied schedulers. The init block calls getChannels while the
 * base class is still being built, so subclass properties are not yet initialized then.
 * handleSystemNotification reads the notification id and scheduled time from intent extras and
 * passes them to maybeShow. maybeShow finds the scheduler with that id, saves an event row and
 * displays it when canShow allows, then calls show on it. scheduleAll calls show on every
 * scheduler.
 */
package app.push.notifications

import torravel.tech.notifications.data.database.NotificationsDatabase
import android.app.NotificationChannel
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.room.CoroutinesRoom
import app.push.notifications.data.local.dao.EventDaoImpl
import app.push.notifications.data.local.dao.EventInsertTask
import app.push.notifications.data.local.entity.EventEntity
import app.push.notifications.domain.model.ChannelInfo
import app.util.epochMilliToLocalDateTime
import app.util.isOreoOrLater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

/**
 * Class, responsible for creating Notification channels.
 */
abstract class PushNotificationsManager internal constructor(
    appContext: Context
) {

    private val holder = NotificationsHolder(appContext = appContext)

    internal val notificationsHolder get() = holder

    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(appContext)

    /**
     * Opened on first use, so building the manager does not touch the database.
     */
    private val database by lazy { NotificationsDatabase.getInstance(appContext) }

    /**
     * Channels of your notifications.
     */
    protected abstract fun getChannels(context: Context): List<ChannelInfo>

    /**
     * List of currently used notifications and their schedulers.
     */
    protected abstract suspend fun getScheduledNotifications(): List<BaseNotificationScheduler>

    /**
     * Displays system notification of the given scheduler.
     */
    protected abstract suspend fun displayNotification(notification: BaseNotificationScheduler)

    init {
        // channels are created first when class is initialized
        createChannels(appContext)
    }

    /**
     * Check [BaseNotificationScheduler.canShow], save event and display notification,
     * then call [BaseNotificationScheduler.show].
     */
    suspend fun maybeShow(notificationId: Int, scheduleDateTime: LocalDateTime) {
        // The scheduler list is fetched anew on every call; an id that matches none of them does
        // nothing.
        getScheduledNotifications()
            .firstOrNull { it.getId() == notificationId }
            ?.let { notification ->
                if (notification.canShow(scheduleDateTime)
                ) {
                    // The event is saved before display, storing the scheduled time and id that
                    // BaseNotificationScheduler.getEvents filters on.
                    persistNotificationEvent(scheduleDateTime, notification.getId())
                    displayNotification(notification)
                }
                // Runs whether or not canShow passed.
                notification.show()
            }
    }

    /**
     * Handles the alarm broadcast that [BaseNotificationScheduler.scheduleAlarm] set up.
     */
    suspend fun handleSystemNotification(intent: Intent) {
        // A missing extra yields -1, which matches no scheduler unless one reports that id.
        val notificationId = intent.getIntExtra("extra_notification_id", -1)
        // A missing extra yields epoch millisecond 0.
        val scheduleDateTime = epochMilliToLocalDateTime(intent.getLongExtra("extra_schedule_date", 0L))
        maybeShow(notificationId, scheduleDateTime)
    }

    private suspend fun persistNotificationEvent(scheduleDateTime: LocalDateTime, notificationId: Int) =
        withContext(Dispatchers.IO) {
            // The cast throws ClassCastException if the DAO is any other implementation.
            val dao = database.notificationDao() as EventDaoImpl
            val event = EventEntity(
                scheduledDate = scheduleDateTime,
                shownDate = LocalDateTime.now(),
                notificationId = notificationId
            )
            // Passing true asks Room to run the insert inside a transaction.
            CoroutinesRoom.execute(dao.db, true, EventInsertTask(dao, event))
        }

    /**
     * Calls [BaseNotificationScheduler.show] for every notification.
     */
    suspend fun scheduleAll() {
        getScheduledNotifications()
            .forEach { it.show() }
    }

    /**
     * Internal method to create channels, based on result of [getChannels]
     */
    private fun createChannels(context: Context) {
        // Before Android 8.0 nothing is created, since channels do not exist there.
        if (isOreoOrLater()) {
            getChannels(context).forEach {
                val channel = NotificationChannel(it.id, it.name, it.importance)
                // Vibration is enabled only when a pattern is given; this@run is that pattern.
                it.vibrationPattern?.run {
                    channel.apply {
                        enableVibration(true)
                        vibrationPattern = this@run
                    }
                }
                it.lightColor?.run {
                    channel.apply {
                        enableLights(true)
                        lightColor = this@run.toInt()
                    }
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    // For an id that already exists, Android keeps most stored settings such as
                    // importance.
                    notificationManager.createNotificationChannel(channel)
                }
            }
        }
    }
}
