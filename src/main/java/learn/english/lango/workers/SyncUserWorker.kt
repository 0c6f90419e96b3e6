/*
 * Runs the user sync interactor inside a WorkManager coroutine worker and maps a normal return to
 * success and an exception to failure. The companion holds the network constraints that callers
 * apply.
 */
package learn.english.lango.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import app.domain.interactors.SyncUserInteractor
import learn.english.lango.workers.base.BaseWorker

class SyncUserWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncUser: SyncUserInteractor,
) : BaseWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            syncUser.sync()
            Result.success()
        } catch (e: Exception) {
            // Failure rather than retry means WorkManager does not rerun this attempt after an
            // error.
            Result.failure()
        }
    }

    companion object {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
