/*
 * Invoking it cancels any WorkManager unique work enqueued under the name tags_sync.
 */
package app.domain.interactors

import androidx.work.WorkManager
import app.util.function.Supplier

class SyncTagsScheduler(val workManager: WorkManager) : Supplier<Unit> {
    override fun invoke() {
        workManager.cancelUniqueWork("tags_sync")
    }
}
