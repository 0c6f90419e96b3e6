/*
 * Enqueues the vocabulary sync worker on the given WorkManager, either by a direct call or when
 * invoked as a Supplier.
 */
package app.domain.interactors

import app.util.function.Supplier
import androidx.work.WorkManager
import learn.english.lango.workers.SyncVocabularyWorker

class VocabularySyncTrigger(
    private val workManager: WorkManager
) : Supplier<Unit> {

    fun enqueueVocabularySync() {
        SyncVocabularyWorker.enqueue(workManager)
    }

    override fun invoke() {
        enqueueVocabularySync()
    }
}
