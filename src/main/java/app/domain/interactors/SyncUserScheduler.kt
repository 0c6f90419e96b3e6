/*
 * Schedules user sync as daily periodic work: each call cancels any pending one-time sync, then
 * enqueues a periodic request under a fixed unique name.
 */
package app.domain.interactors

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import learn.english.lango.workers.SyncUserWorker
import java.util.concurrent.TimeUnit

class SyncUserScheduler(private val workManager: WorkManager) {
    operator fun invoke(executeParams: Params) {
        workManager.cancelUniqueWork("one_time_sync")

        val syncUserWorker = PeriodicWorkRequestBuilder<SyncUserWorker>(1, TimeUnit.DAYS)
            .setConstraints(SyncUserWorker.constraints)

        // Without immediate start, the first run waits one day.
        if (!executeParams.shouldStartImmediately) syncUserWorker.setInitialDelay(
            1,
            TimeUnit.DAYS
        )

        // REPLACE swaps out any existing periodic sync, so each call restarts the schedule.
        workManager.enqueueUniquePeriodicWork(
            "periodic_sync",
            ExistingPeriodicWorkPolicy.REPLACE,
            syncUserWorker.build()
        )
    }

    data class Params(
        val shouldStartImmediately: Boolean
    )
}
