/*
 * Broadcast receiver that hands intents with one custom action to the shared
 * PushNotificationsManager on a background coroutine.
 */
package torravel.tech.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.push.notifications.ManagerHolder
import app.push.notifications.PushNotificationsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class NotificationReceiver : BroadcastReceiver() {

    /**
     * Resolved on first use; throws if ManagerHolder holds no instance by then.
     */
    private val notifier: PushNotificationsManager by lazy { ManagerHolder.instance!! }

    override fun onReceive(context: Context, intent: Intent) {

        // Intents with any other action are ignored.
        if (intent.action != "tech.torravel.groovyloops.ACTION_SYSTEM_NOTIFICATION") return

        val pendingResult = goAsync()
        // The broadcast stays alive until the coroutine finishes the pending result
        GlobalScope.launch(Dispatchers.Default) {
            try {
                notifier.handleSystemNotification(intent)
            } finally {
                // Runs even when handling throws, so the pending broadcast is always released.
                pendingResult.finish()
            }
        }
    }
}
