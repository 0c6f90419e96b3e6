/*
 * Cancels any unique WorkManager work named vocabulary_sync and schedules nothing new.
 */
package app.domain.interactors

import androidx.work.WorkManager
import app.util.function.Supplier

class VocabularySyncAction(
    val workManager: WorkManager,
) : Supplier<Unit> {

    override fun invoke() {
        workManager.cancelUniqueWork("vocabulary_sync")
    }
}
