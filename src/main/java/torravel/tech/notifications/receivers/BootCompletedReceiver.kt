/*
 * Broadcast receiver that reacts to boot or reboot actions by enqueuing daily unique periodic work
 * for ScheduleNotificationsWorker with WorkManager. The worker's own constraints are attached to
 * that work.
 */
package torravel.tech.notifications.receivers

import torravel.tech.workers.ScheduleNotificationsWorker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Re-enqueues the daily [ScheduleNotificationsWorker] periodic work after the device boots
 *
 * */
internal class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Only the four listed actions fall through to scheduling; any other action returns
        // without touching WorkManager.
        when (intent.action) {
            "android.intent.action.QUICKBOOT_POWERON" -> { /* no op */
            }
            "com.htc.action.QUICKBOOT_POWERON" -> { /* no op */
            }
            "android.intent.action.BOOT_COMPLETED" -> { /* no op */
            }
            "android.intent.action.REBOOT" -> { /* no op */
            }
            else -> return
        }

        // REPLACE under the fixed unique name cancels any existing work with that name and
        // enqueues the new request. Repeated boots therefore leave one periodic job, whose period
        // starts over.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "schedule_notifications_periodic_work",
                ExistingPeriodicWorkPolicy.REPLACE,
                PeriodicWorkRequestBuilder<ScheduleNotificationsWorker>(1, TimeUnit.DAYS)
                    .setConstraints(ScheduleNotificationsWorker.constraints)
                    .build()
            )
    }
}
