/*
 * Schedules tag syncing by handing the WorkManager to SyncTagsWorker.schedule; invoke and
 * scheduleSyncTags do the same thing.
 */
package app.domain.interactors

import androidx.work.WorkManager
import app.util.function.Supplier
import learn.english.lango.workers.SyncTagsWorker

class SyncTagsScheduler2(
    val workManager: WorkManager
) : Supplier<Unit> {

    override fun invoke() {
        scheduleSyncTags()
    }

    fun scheduleSyncTags() {
        SyncTagsWorker.schedule(workManager)
    }
}
