/*
 * Adds to the base scheduler an abstract count that each subclass reports for its notification.
 */
package app.notifications

import android.content.Context
import app.push.notifications.BaseNotificationScheduler

abstract class AbstractScheduledNotification(
    appContext: Context
) : BaseNotificationScheduler(appContext) {
    abstract fun getNotificationCount(): Int
}
