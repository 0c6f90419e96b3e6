/*
 * Queues a single user sync run through WorkManager under the unique name one_time_sync, using the
 * worker's own constraints.
 */
package app.domain.interactors

import app.util.function.Supplier
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import learn.english.lango.workers.SyncUserWorker

class OneTimeUserSyncScheduler(
    private val workManager: WorkManager,
) : Supplier<Unit> {

    override fun invoke() {
        val request = OneTimeWorkRequestBuilder<SyncUserWorker>()
            .setConstraints(SyncUserWorker.constraints)
            .build()
        // REPLACE cancels any pending or running work with this name, so repeated calls leave only
        // the newest request.
        workManager.enqueueUniqueWork(
            "one_time_sync",
            ExistingWorkPolicy.REPLACE,
            request,
        )
    }
}
