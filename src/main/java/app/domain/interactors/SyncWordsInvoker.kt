/*
 * Each invocation asks SyncWodsWorker to schedule its work on the held WorkManager.
 */
package app.domain.interactors

import androidx.work.WorkManager
import app.util.function.Supplier
import learn.english.lango.workers.SyncWodsWorker

class SyncWordsInvoker(val workManager: WorkManager) : Supplier<Unit> {
  override fun invoke() {
    SyncWodsWorker.schedule(workManager)
  }
}
