/*
 * Registers a daily background sync of reading progress with WorkManager as unique periodic work,
 * gated by the worker's own constraints.
 */
package app.domain.interactors

import app.util.function.Supplier
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import learn.english.lango.workers.SyncReadingProgressWorker

class ReadingProgressSyncScheduler(
    private val workManager: WorkManager,
) : Supplier<Unit> {

    override fun invoke() {
        val request = PeriodicWorkRequestBuilder<SyncReadingProgressWorker>(1, TimeUnit.DAYS)
            .setConstraints(SyncReadingProgressWorker.constraints)
            .build()
        // With REPLACE, each call cancels the existing periodic work of this name and enqueues the
        // new request, which restarts its one-day interval.
        workManager.enqueueUniquePeriodicWork(
            "reading_progress_sync",
            ExistingPeriodicWorkPolicy.REPLACE,
            request,
        )
    }
}
