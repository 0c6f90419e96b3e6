/*
 * Wraps an application context and a NotificationManagerCompat built from it once, at
 * construction.
 */
package app.push.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

internal class NotificationsHolder(
    val appContext: Context
) {

    val context: Context get() = appContext

    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(appContext)

}
