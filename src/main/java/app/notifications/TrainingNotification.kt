/*
 * Schedules a daily study reminder of one of three kinds, revise, learn or general study, chosen
 * from the flags with revising checked first and learning second. A random variant of 0 or 1 is
 * fixed when the object is built, so the title, body and notification count of one instance stay
 * consistent. show() sets the alarm near the daily default time. canShow() later allows the push
 * only when daily reminders are on, no event falls within today, and the planned time has passed.
 * The content intent deep-links to home with arguments that depend on the kind, built from the
 * alarm key and the count.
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
import learn.english.lango.domain.model.TrainingType
import learn.english.lango.huawei.R
import learn.english.lango.presentation.home.HomeFragment
import learn.english.lango.presentation.main.MainActivity
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import kotlin.math.absoluteValue
import kotlin.random.Random

class TrainingNotification(
    appContext: Context,
    private val systemNotificationData: SystemNotificationData,
    private val dailyEnabled: Boolean,
    private val learning: Boolean,
    private val revising: Boolean
) : AbstractScheduledNotification(appContext) {

    /**
     * Same id scheme as the special offer: the id followed by |hashCode / 100|. A result outside
     * the Int range keeps its low 32 bits.
     */
    override fun getId(): Int {
        val hash = (systemNotificationData.hashCode() / 100).absoluteValue
        return "${systemNotificationData.id}$hash".toBigInteger().toInt()
    }

    override fun getAlarmKey(): String {
        // Also passed as the push type in the content intent's arguments.
        return getType().analyticsId
    }

    override suspend fun canShow(dateTime: LocalDateTime): Boolean {
        val now = LocalDateTime.now()
        return if (dailyEnabled) {
            val startDate = LocalDate.now().atStartOfDay()
            // Only today's window is checked, so events on other days do not block the push.
            val todayEnvents = getEventsBetween(
                startDate,
                LocalDate.now().plusDays(1).atStartOfDay().minusMinutes(1) // last minute of today
            )
            todayEnvents.isEmpty() && !now.isBefore(dateTime)
        } else {
            // With daily reminders off, the push is never shown, whatever the time.
            false
        }
    }

    override fun getChannelId(): String {
        return "time_to_study"
    }

    override suspend fun loadIcon(): Bitmap {
        val res = when (getType()) {
            PushType.REVISE -> R.drawable.img_large_icon_revise
            PushType.LEARN -> R.drawable.img_large_icon_learn
            PushType.STUDY -> R.drawable.img_large_icon_study
        }
        return BitmapFactory.decodeResource(
            appContext.resources,
            res
        )
    }

    override suspend fun getText(): String? {
        return when (getType()) {
            // variant indexes these two-element lists, and 0 and 1 are its only values.
            PushType.REVISE -> reviseBodies[variant]
            PushType.LEARN -> getString(R.string.notification_learn_body)
            PushType.STUDY -> studyBodies[variant]
        }
    }

    override suspend fun getContentIntent(): PendingIntent {
        // REVISE and LEARN go through HomeFragment.createArguments with the matching TrainingType,
        // while STUDY builds its own bundle holding the count and the push type.
        val arguments = when (getType()) {
            PushType.REVISE -> HomeFragment.createArguments(
                TrainingType.REVISE,
                getAlarmKey(),
                getNotificationCount()
            )
            PushType.LEARN -> HomeFragment.createArguments(
                TrainingType.LEARN,
                getAlarmKey(),
                getNotificationCount()
            )
            PushType.STUDY -> bundleOf(
                Pair("arg_push_num", getNotificationCount()),
                Pair("arg_push_type", getAlarmKey())
            )
        }

        return NavDeepLinkBuilder(appContext)
            .setGraph(R.navigation.graph_root)
            .setDestination(R.id.home)
            .setArguments(arguments)
            .setComponentName(ComponentName(appContext, MainActivity::class.java))
            .createPendingIntent()
    }

    override suspend fun getTitle(): String? {
        return when (getType()) {
            PushType.REVISE -> reviseTitles[variant]
            PushType.LEARN -> getString(R.string.notification_learn_title)
            PushType.STUDY -> getString(R.string.notification_study_title)
        }
    }

    override suspend fun show() {
        // Adds the default time of day, as seconds since midnight, to the start of today: a
        // defaultShowTime of 19:00 gives today at 19:00.
        var todayDefaultNotification =
            LocalDate.now().atStartOfDay().plusSeconds(systemNotificationData.defaultShowTime.toSecondOfDay().toLong())
        // A time that has already passed moves to the same time tomorrow. For example, at 20:00
        // with a 19:00 default, the target becomes tomorrow at 19:00.
        if (todayDefaultNotification.isBefore(LocalDateTime.now())) {
            todayDefaultNotification = todayDefaultNotification.plusDays(1)
        }
        // random shift of -10..10 minutes
        val showTime = todayDefaultNotification.plusMinutes(
            (Random.nextInt(0, 21) - 10).toLong()
        )
        // nextInt(0, 21) yields 0..20, and subtracting 10 gives the shift, so a 19:00 target is
        // scheduled between 18:50 and 19:10.
        scheduleAlarm(showTime)
    }

    private enum class PushType(val analyticsId: String) {
        REVISE("words_revise"),
        LEARN("words_learn"),
        STUDY("regular")
    }

    private fun getType(): PushType {
        return if (revising) {
            PushType.REVISE
        } else if (learning) {
            PushType.LEARN
        } else {
            PushType.STUDY
        }
    }

    /**
     * Built during construction through getString, so these strings are resolved once per
     * instance.
     */
    private val reviseTitles = listOf(
        getString(R.string.notification_revise_title_1),
        getString(R.string.notification_revise_title_2)
    )

    private val reviseBodies = listOf(
        getString(R.string.notification_revise_body_1),
        getString(R.string.notification_revise_body_2)
    )

    private val studyBodies = listOf(
        getString(R.string.notification_study_body_1),
        getString(R.string.notification_study_body_2)
    )

    /**
     * Chosen once per instance; getTitle, getText and getNotificationCount all read this same
     * value.
     */
    private val variant = Random.nextInt(0, 2)

    /**
     * Example: REVISE with variant 1 reports 5, and STUDY with variant 0 reports 1. LEARN ignores
     * the variant and always reports 3.
     */
    override fun getNotificationCount(): Int {
        return when (getType()) {
            PushType.REVISE -> if (variant == 0) 4 else 5
            PushType.LEARN -> 3
            PushType.STUDY -> if (variant == 0) 1 else 2
        }
    }
}
