/*
 * Schedules a periodic UpdateUserPropertiesWorker job, repeating every day under a fixed unique
 * name with the worker's own constraints; invoke delegates to schedule.
 */
package app.domain.interactors

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.util.function.Supplier
import java.util.concurrent.TimeUnit
import learn.english.lango.workers.UpdateUserPropertiesWorker

class UpdateUserPropertiesScheduler(
    val workManager: WorkManager
) : Supplier<Unit> {

    override fun invoke() {
        schedule()
    }

    fun schedule() {
        val updateAnalyticsUserPropertiesRequest =
            PeriodicWorkRequestBuilder<UpdateUserPropertiesWorker>(
                1, TimeUnit.DAYS
            )
                .setConstraints(UpdateUserPropertiesWorker.constraints)
                .build()
        // With REPLACE, each call cancels the existing periodic job of this name and enqueues a
        // new one, so calling schedule repeatedly restarts the one-day period.
        workManager
            .enqueueUniquePeriodicWork(
                "analytics_user_properties_sync",
                ExistingPeriodicWorkPolicy.REPLACE,
                updateAnalyticsUserPropertiesRequest
            )
    }
}
