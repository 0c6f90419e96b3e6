/*
 * Schedules and runs a daily tag sync through WorkManager. The companion's schedule method builds
 * a once-a-day periodic request with a connected-network constraint and enqueues it under a fixed
 * unique name, and doWork calls the tags interactor's sync on each run.
 */
package learn.english.lango.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.domain.interactors.SyncTagsInteractor
import learn.english.lango.workers.base.BaseWorker
import java.util.concurrent.TimeUnit

class SyncTagsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncTags: SyncTagsInteractor,
) : BaseWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // If sync throws, the catch below turns it into failure, and the periodic request
            // still runs again next period.
            syncTags.sync()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        fun schedule(
            workManager: WorkManager,
        ) {
            // The period is one day, and each run also waits for the connected-network constraint.
            val periodicRequest =
                PeriodicWorkRequestBuilder<SyncTagsWorker>(1, TimeUnit.DAYS)
                    .setConstraints(constraints)
                    .build()
            // REPLACE cancels any existing work named tags_sync and enqueues this request, so
            // repeated calls leave one request, though each call restarts its period.
            workManager.enqueueUniquePeriodicWork(
                "tags_sync",
                ExistingPeriodicWorkPolicy.REPLACE,
                periodicRequest
            )
        }
    }
}
