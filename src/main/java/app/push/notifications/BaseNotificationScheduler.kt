package app.push.notifications

import torravel.tech.notifications.data.database.NotificationsDatabase
import torravel.tech.notifications.receivers.NotificationReceiver
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.annotation.StringRes
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.push.notifications.data.local.dao.EventDaoImpl
import app.push.notifications.data.local.entity.EventEntity
import app.push.notifications.domain.model.EventInfo
import app.util.epochSecondToLocalDateTime
import app.util.toMillis
import app.util.toSeconds
import org.threeten.bp.LocalDateTime

/**
 * Base implementation of notification scheduler.
 *
 * To create a new notification consumer you have to implement this class, define IDs of notifications
 * and create channels in manager class.
 */
abstract class BaseNotificationScheduler internal constructor(
    protected val appContext: Context
) {

    private val alarmManager: AlarmManager =
        appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Lazy, so the database is opened only on the first event query, not when the scheduler is
     * constructed.
     */
    private val database by lazy { NotificationsDatabase.getInstance(appContext) }

    /**
     * Uniq identifier of notification, stored in local database
     */
    abstract fun getId(): Int

    /**
     * Uniq key of notification alarm.
     */
    abstract fun getAlarmKey(): String

    /**
     * Channel Id, which is used by this notification.
     * Note that system notification channels have to be created prior to notifications.
     */
    abstract fun getChannelId(): String

    protected fun getString(@StringRes resId: Int): String = appContext.getString(resId)

    /**
     * Title of notification. Can be suspended, for instance database request.
     */
    abstract suspend fun getTitle(): String?

    /**
     * Text of notification. Can be suspended, for instance database request.
     */
    abstract suspend fun getText(): String?

    /**
     * Content intent of pending intent.
     * It is used to redirect user to particular screen upon notification click.
     */
    abstract suspend fun getContentIntent(): PendingIntent

    /**
     * Icon bitmap.
     */
    abstract suspend fun loadIcon(): Bitmap?

    /**
     * Checks whether system notification should be created for the given schedule time.
     */
    abstract suspend fun canShow(scheduleDateTime: LocalDateTime): Boolean

    /**
     * Called for every notification by [PushNotificationsManager.scheduleAll]
     * and at the end of [PushNotificationsManager.maybeShow].
     */
    abstract suspend fun show()

    /**
     * Events of this notification, scheduled between [from] and [to].
     */
    protected fun getEvents(from: LocalDateTime, to: LocalDateTime): List<EventInfo> {
        // The cast is needed to reach the DAO's db; a different DAO implementation would throw
        // ClassCastException here.
        val dao = database.notificationDao() as EventDaoImpl
        val fromSeconds = toSeconds(from)
        val toSeconds = toSeconds(to)
        val notificationId = getId()
        // The query comes from Room's pool and must be released exactly once; the finally block
        // below does that. The 3 is the number of bind arguments.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM notification_events WHERE (scheduled_date BETWEEN ? AND ?) AND notification_id=?",
            3
        )
        // BETWEEN includes both ends. Bounds are epoch seconds, in the same unit that
        // scheduled_date is read back in below.
        query.bindLong(1, fromSeconds)
        query.bindLong(2, toSeconds)
        query.bindLong(3, notificationId.toLong())
        // Runs synchronously on the caller's thread and fails if a suspending Room transaction is
        // open here.
        dao.db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(dao.db, query, false, null)
        val entities: ArrayList<EventEntity>
        try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val scheduledDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduled_date")
            val shownDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shown_date")
            val notificationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_id")
            entities = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                // A NULL id or date maps to null, while notification_id is read as a plain int.
                val eventId = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                val scheduledSeconds =
                    if (cursor.isNull(scheduledDateIndex)) null else cursor.getLong(scheduledDateIndex)
                val scheduledDate = scheduledSeconds?.let { epochSecondToLocalDateTime(it) }
                val shownSeconds =
                    if (cursor.isNull(shownDateIndex)) null else cursor.getLong(shownDateIndex)
                val shownDate = shownSeconds?.let { epochSecondToLocalDateTime(it) }
                val eventNotificationId = cursor.getInt(notificationIdIndex)
                entities.add(EventEntity(eventId, scheduledDate, shownDate, eventNotificationId))
            }
        } finally {
            // Runs even when reading a row throws, so the cursor is closed and the pooled query is
            // returned.
            cursor.close()
            query.release()
        }
        // The row id is dropped; callers see only the dates and the notification id.
        return entities.map { EventInfo(it.scheduledDate, it.shownDate, it.notificationId) }
    }

    /** Events of this notification scheduled between [from] and [to], both included. */
    protected fun getEventsBetween(from: LocalDateTime, to: LocalDateTime): List<EventInfo> = getEvents(from, to)

    /**
     * Schedules broadcast to [NotificationReceiver] at [scheduleDate].
     */
    protected fun scheduleAlarm(scheduleDate: LocalDateTime) {
        val message = "scheduled alarm with id ${getAlarmKey()} on $scheduleDate"
        val intent = Intent(appContext, NotificationReceiver::class.java).apply {
            action = "tech.torravel.groovyloops.ACTION_SYSTEM_NOTIFICATION"
            putExtra("extra_schedule_date", toMillis(scheduleDate))
            putExtra("extra_notification_id", getId())
        }

        // The request code is the scheduler id, so each scheduler keeps one matching
        // PendingIntent. FLAG_UPDATE_CURRENT replaces its extras, and the new alarm replaces any
        // earlier one for that intent.
        val pendingIntent = PendingIntent.getBroadcast(
            appContext,
            getId(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Fires on the wall clock and can wake the device, even in Doze, but the system may defer
        // the delivery.
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            toMillis(scheduleDate),
            pendingIntent
        )
    }
}
