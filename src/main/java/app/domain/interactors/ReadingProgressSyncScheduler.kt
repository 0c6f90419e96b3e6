package app.domain.interactors

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import learn.english.lango.workers.SyncReadingProgressWorker

class ReadingProgressSyncScheduler(
    private val workManager: WorkManager,
) : s0.a.c.c.a<Unit> {

    override fun invoke() {
        val request = PeriodicWorkRequestBuilder<SyncReadingProgressWorker>(1, TimeUnit.DAYS)
            .setConstraints(SyncReadingProgressWorker.constraints)
            .build()
        // Daily period. REPLACE cancels any existing "reading_progress_sync" work and starts this
        // request, so the current constraints always apply.
        workManager.enqueueUniquePeriodicWork(
            "reading_progress_sync",
            ExistingPeriodicWorkPolicy.REPLACE,
            request,
        )
    }
}
