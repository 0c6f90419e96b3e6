/*
 * Schedules a one-off special-offer push for a user who has not paid, timed from when the session
 * was last updated. show() picks the time and calls scheduleAlarm, and canShow() later re-checks
 * the payment state, the clock and whether any events exist before the push is displayed. Both
 * methods stop as soon as getEventsBetween reports any event at all. The content intent deep-links
 * to the home destination and carries the push type and title.
 */
package app.notifications

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import app.content.model.SystemNotificationData
import app.content.model.User
import app.content.model.UserSession
import app.push.notifications.BaseNotificationScheduler
import learn.english.lango.huawei.R
import learn.english.lango.presentation.main.MainActivity
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import kotlin.math.absoluteValue

class SpecialOfferNotification(
    appContext: Context,
    private val systemNotificationData: SystemNotificationData,
    private val userSession: UserSession?,
    private val subscription: User?
) : BaseNotificationScheduler(appContext) {

    override fun getId(): Int {
        // Concatenates the id with |hashCode / 100|. For id 7 and hashCode -123456 this gives "7"
        // + "1234" = 71234. Joined digits beyond the Int range keep only their low 32 bits.
        val hash = (systemNotificationData.hashCode() / 100).absoluteValue
        return "${systemNotificationData.id}$hash".toBigInteger().toInt()
    }

    /**
     * Also sent as arg_push_type in the content intent's arguments.
     */
    override fun getAlarmKey(): String {
        return "offer_push"
    }

    override suspend fun canShow(dateTime: LocalDateTime): Boolean {
        val now = LocalDateTime.now()
        // A null subscription fails this check, even though show() only skips a paid one; the push
        // is also refused while dateTime is still ahead.
        return subscription != null && !subscription.isPaid && !now.isBefore(dateTime) && !hasAnyEvents()
    }

    override fun getChannelId(): String {
        return "time_to_study"
    }

    override suspend fun loadIcon(): Bitmap? {
        return BitmapFactory.decodeResource(
            appContext.resources,
            R.drawable.img_special_offer_push
        )
    }

    override suspend fun getText(): String? {
        return getString(R.string.special_offer_notification_message)
    }

    override suspend fun getContentIntent(): PendingIntent {
        val arguments = bundleOf(
            Pair("arg_push_type", getAlarmKey()),
            Pair("arg_push_title", getString(R.string.special_offer_notification_title))
        )
        arguments.putInt("action-key", 1)
        return NavDeepLinkBuilder(appContext)
            .setGraph(R.navigation.graph_root)
            .setDestination(R.id.home)
            .setArguments(arguments)
            .setComponentName(ComponentName(appContext, MainActivity::class.java))
            .createPendingIntent()
    }

    override suspend fun getTitle(): String? {
        return getString(R.string.special_offer_notification_title)
    }

    override suspend fun show() {
        if (hasAnyEvents()) return
        // only when the session was updated today
        val offerDate: LocalDateTime? = userSession?.updatedAt
            ?.takeIf { it.toLocalDate() == LocalDate.now() }
            ?.plusHours(1)
        // A null subscription does not stop scheduling here. Example: updatedAt today at 09:30
        // gives an offerDate of 10:30, while a session updated yesterday gives null, so nothing is
        // scheduled.
        if (subscription?.isPaid == true || offerDate == null) return

        val now = LocalDateTime.now()
        // An offer hour that has already passed is moved to one hour from now: at 11:00 with an
        // offerDate of 10:30, showDt is 12:00.
        val showDt = if (offerDate.isBefore(now)) {
            now.plusHours(1)
        } else {
            offerDate
        }

        scheduleAlarm(showDt)
    }

    private fun hasAnyEvents(): Boolean {
        // Spans the widest LocalDateTime range, so an event at any time counts.
        return getEventsBetween(LocalDateTime.MIN, LocalDateTime.MAX).isNotEmpty()
    }
}
