/*
 * Runs the words-of-the-day sync as a daily WorkManager job that waits for a network connection.
 * The job succeeds when the interactor returns and fails when it throws.
 */
package learn.english.lango.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.domain.interactors.SyncWordsOfTheDayInteractor
import learn.english.lango.workers.base.BaseWorker
import java.util.concurrent.TimeUnit

/**
 * Syncs the words of the day with the backend, once a day while a network is available.
 */
class SyncWodsWorker(
    context: Context,
    params: WorkerParameters,
    private val syncWordsOfTheDayInteractor: SyncWordsOfTheDayInteractor,
) : BaseWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            syncWordsOfTheDayInteractor.syncWordsOfTheDay()
            Result.success()
        } catch (e: Exception) {
            // Any exception fails this run without a retry, and the next daily period runs it
            // again.
            Result.failure()
        }
    }

    companion object {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        fun schedule(workManager: WorkManager) {
            val request = PeriodicWorkRequestBuilder<SyncWodsWorker>(1, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build()
            // REPLACE cancels an existing periodic job under this name, so a repeated call to
            // schedule keeps a single daily job and restarts its period.
            workManager.enqueueUniquePeriodicWork("wods_sync", ExistingPeriodicWorkPolicy.REPLACE, request)
        }
    }
}
