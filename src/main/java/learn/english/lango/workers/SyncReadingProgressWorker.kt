/*
 * Runs the reading-progress sync interactor inside a WorkManager coroutine worker and returns
 * success or failure. Callers apply the companion's network constraints when enqueuing it.
 */
package learn.english.lango.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import app.domain.interactors.SyncReadingProgressInteractor
import learn.english.lango.workers.base.BaseWorker

class SyncReadingProgressWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val syncReadingProgress: SyncReadingProgressInteractor
) : BaseWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        return try {
            syncReadingProgress()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        /**
         * A request built with these constraints waits for any connected network before doWork
         * starts.
         */
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
