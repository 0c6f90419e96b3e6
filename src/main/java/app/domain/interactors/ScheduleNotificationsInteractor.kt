/*
 * Registers a daily periodic ScheduleNotificationsWorker as unique work named
 * schedule_notifications_periodic_work, bound to the worker's constraints. Params decide whether
 * the first run may start right away or waits one day.
 */
package app.domain.interactors

import torravel.tech.workers.ScheduleNotificationsWorker
import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class ScheduleNotificationsInteractor(
    private val appContext: Context,
) {
    fun schedule(params: Params) {
        // WorkManager is resolved from the application context on each call.
        val workManager = WorkManager.getInstance(appContext)
        val requestBuilder = PeriodicWorkRequestBuilder<ScheduleNotificationsWorker>(1, TimeUnit.DAYS)
            .setConstraints(ScheduleNotificationsWorker.constraints)
        // Without an immediate start the first run is postponed by one period.
        if (!params.shouldStartImmediately) {
            requestBuilder.setInitialDelay(1, TimeUnit.DAYS)
        }
        // REPLACE cancels any request already under this name, so repeated calls reset the
        // schedule with the latest Params instead of stacking workers.
        workManager.enqueueUniquePeriodicWork(
            "schedule_notifications_periodic_work",
            ExistingPeriodicWorkPolicy.REPLACE,
            requestBuilder.build(),
        )
    }

    data class Params(val shouldStartImmediately: Boolean)
}
