/*
 * Enqueues one one-time SyncPushTokenWorker request under that worker's constraints.
 */
package app.domain.interactors

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.util.function.Supplier
import learn.english.lango.workers.SyncPushTokenWorker

class PushTokenSyncAction(
    val workManager: WorkManager,
) : Supplier<Unit> {

    override fun invoke() {
        OneTimeWorkRequestBuilder<SyncPushTokenWorker>()
            .setConstraints(SyncPushTokenWorker.constraints)
            .build()
            .let {
                // Plain enqueue is not unique work, so each invoke adds another request.
                workManager.enqueue(listOf(it))
            }
    }
}
