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
 * Re-enqueues the daily [ScheduleNotificationsWorker] periodic work when the system locale changes,
 * so the scheduled notifications are built again in the new language.
 */
internal class LocaleChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_LOCALE_CHANGED) return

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
