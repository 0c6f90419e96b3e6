/*
 * Runs the exercises-progress sync interactor inside a WorkManager coroutine worker and maps its
 * outcome to a result. The companion exposes network constraints for whoever builds the request.
 */
package learn.english.lango.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import app.domain.interactors.SyncExercisesProgressInteractor
import learn.english.lango.workers.base.BaseWorker

class SyncExercisesProgressWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val syncExercisesProgress: SyncExercisesProgressInteractor
) : BaseWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        return try {
            syncExercisesProgress()
            Result.success()
        } catch (e: Exception) {
            // Any exception ends this run as failure rather than retry, so WorkManager does not
            // back off and rerun it.
            Result.failure()
        }
    }

    companion object {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
