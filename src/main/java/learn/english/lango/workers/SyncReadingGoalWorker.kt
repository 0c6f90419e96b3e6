/*
 * Calls the injected daily-goal sync interactor from a coroutine worker and turns its outcome into
 * a WorkManager result. The companion carries network constraints for callers.
 */
package learn.english.lango.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import app.domain.interactors.SyncDailyGoalInteractor
import learn.english.lango.workers.base.BaseWorker

class SyncReadingGoalWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val syncDailyGoal: SyncDailyGoalInteractor
) : BaseWorker(appContext, workerParameters) {

    companion object {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    /**
     * Exceptions are caught and reported as failure, which WorkManager does not retry with
     * backoff.
     */
    override suspend fun doWork(): Result {
        return try {
            syncDailyGoal()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
