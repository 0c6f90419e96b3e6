/*
 * Enqueues a one-time SyncExercisesProgressWorker run under a fixed unique name, gated by the
 * worker's own constraints. Invoking the supplier and calling scheduleOneTimeSync have the same
 * effect.
 */
package app.domain.interactors

import app.util.function.Supplier
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import learn.english.lango.workers.SyncExercisesProgressWorker

class SyncExercisesProgressScheduler(
    private val workManager: WorkManager
) : Supplier<Unit> {

    override fun invoke() {
        scheduleOneTimeSync()
    }

    fun scheduleOneTimeSync() {
        val request = OneTimeWorkRequestBuilder<SyncExercisesProgressWorker>()
            .setConstraints(SyncExercisesProgressWorker.constraints)
            .build()

        // REPLACE cancels any pending or running request with this name before enqueuing, so
        // repeated calls leave at most one sync queued.
        workManager.enqueueUniqueWork(
            "sync_exercises_progress",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
