package app.notifications

import android.content.Context
import android.graphics.Color
import androidx.core.app.NotificationCompat
import app.analytics.AnalyticsManager
import app.domain.interactors.GetUserInteractor
import app.domain.interactors.SystemNotificationsInteractor
import app.domain.interactors.UserInteractor
import app.domain.interactors.UserRepositoryWrapper
import app.domain.interactors.VocabularyRepositoryHolder
import app.push.notifications.PushNotificationsManager
import app.push.notifications.PushNotification
import app.push.notifications.domain.model.ChannelInfo
import learn.english.lango.huawei.R
import app.util.resolveThemeColor
import learn.english.lango.domain.model.TrainingType
import org.threeten.bp.LocalDate

/**
 * Turns the stored system notification entries into push notifications for the base scheduler to
 * schedule, and posts them on a single channel.
 */
class PushNotificationsManagerImpl(
    private val appContext: Context,
    private val getSystemNotificationsData: SystemNotificationsInteractor,
    private val isEnoughWordsForTrainingInteractor: VocabularyRepositoryHolder,
    private val isLessonDayInteractor: UserInteractor,
    private val getLastUserSession: UserRepositoryWrapper,
    private val getUser: GetUserInteractor,
    private val analyticsManager: AnalyticsManager
) : PushNotificationsManager(appContext) {

    /**
     * This channel's vibration pattern (wait 200 ms, vibrate 200 ms, wait 500 ms) applies on
     * Android 8 and later, where channel settings override the builder's.
     */
    override fun getChannels(context: Context): List<ChannelInfo> {
        return listOf(
            ChannelInfo(
                id = "time_to_study",
                name = "Default",
                importance = 4,
                vibrationPattern = longArrayOf(200, 200, 500),
                lightColor = context.resolveThemeColor(R.attr.colorAccent)
            )
        )
    }

    /**
     * The lesson-day and word-count checks run once before mapping, so every notification built in
     * one call sees the same values. Entries with other ids are dropped.
     */
    override suspend fun getScheduledNotifications(): List<PushNotification> {
        val systemNotifications = getSystemNotificationsData.getSystemNotificationsData()
        // Lesson day is judged by the device's local date when this runs.
        val isLessonDay = isLessonDayInteractor.isLessonDay(LocalDate.now().dayOfWeek)
        val hasWordsToLearn = isEnoughWordsForTrainingInteractor.isEnoughWordsForTraining(TrainingType.LEARN)
        val hasWordsToRevise = isEnoughWordsForTrainingInteractor.isEnoughWordsForTraining(TrainingType.REVISE)
        return systemNotifications.mapNotNull {
            // 1 is the training reminder, 2 the special offer
            when (it.id) {
                1 -> TrainingNotification(
                    context = appContext,
                    systemNotificationData = it,
                    isLessonDay = isLessonDay,
                    hasWordsToLearn = hasWordsToLearn,
                    hasEnoughWords = hasWordsToRevise
                )

                // The session and user are fetched only when an id 2 entry is present.
                2 -> SpecialOfferNotification(
                    context = appContext,
                    systemNotificationData = it,
                    userSession = getLastUserSession.getLastUserSession(),
                    user = getUser.getUser()
                )

                else -> null
            }
        }
    }

    /**
     * The notification's own id is the notify id, so posting the same id again replaces the
     * earlier one.
     */
    override suspend fun displayNotification(notification: PushNotification) {
        val id = notification.getId()
        val title = notification.getTitle()
        val text = notification.getText()
        val channelId = notification.getChannelId()
        val color = appContext.resolveThemeColor(R.attr.colorAccent)
        val icon = notification.loadIcon()
        val smallIcon = learn.english.lango.huawei.R.drawable.ic_notification
        val contentIntent = notification.getContentIntent()
        val builder = NotificationCompat.Builder(notificationsHolder.context, channelId)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setColor(color)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(contentIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setSmallIcon(smallIcon)
            .setLargeIcon(icon)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(200, 500, 200))
            .setLights(Color.RED, 1000, 1000)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationsHolder.notificationManager.notify(id, builder.build())

        val properties = mutableMapOf("push_type" to notification.getAlarmKey())
        (notification as? CountedNotification)?.let {
            properties["push_num"] = it.getNotificationCount().toString()
        }
        // Tracked only after notify returns without throwing.
        analyticsManager.trackEvent("push_received", properties)
    }
}
