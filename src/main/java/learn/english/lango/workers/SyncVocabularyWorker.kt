/*
 * Runs the vocabulary sync interactor as a WorkManager job, and its result depends on whether that
 * call throws. The companion builds two requests that share one network-connected constraint: a
 * daily periodic job and a one-off job. Each is enqueued under its own unique name.
 */
package learn.english.lango.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.domain.interactors.SyncVocabularyInteractor
import learn.english.lango.workers.base.BaseWorker
import java.util.concurrent.TimeUnit

/**
 * Syncs the user's vocabulary with the backend: once a day ([schedule]) and on demand after a
 * change ([enqueue]), both only while a network is available.
 */
class SyncVocabularyWorker(
    context: Context,
    params: WorkerParameters,
    private val syncVocabulary: SyncVocabularyInteractor,
) : BaseWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // Invokes the interactor as a function.
            syncVocabulary()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        fun schedule(workManager: WorkManager) {
            val request = PeriodicWorkRequestBuilder<SyncVocabularyWorker>(1, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build()
            // REPLACE cancels any periodic work already under this name and puts this request in
            // its place. Each call therefore starts the daily period afresh.
            workManager.enqueueUniquePeriodicWork("vocabulary_sync", ExistingPeriodicWorkPolicy.REPLACE, request)
        }

        fun enqueue(workManager: WorkManager) {
            val request = OneTimeWorkRequestBuilder<SyncVocabularyWorker>()
                .setConstraints(constraints)
                .build()
            // A call made while an earlier one-off sync is still queued or running replaces that
            // sync with this request, which leaves at most one one-off sync under this name.
            workManager.enqueueUniqueWork("vocabulary_sync_one_time", ExistingWorkPolicy.REPLACE, request)
        }
    }
}
