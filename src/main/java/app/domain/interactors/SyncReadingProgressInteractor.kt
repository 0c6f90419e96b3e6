/*
 * Asks the content repository to sync reading progress, suspending the caller while the work runs
 * on the Default dispatcher; nothing is returned.
 */
package app.domain.interactors

import app.data.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncReadingProgressInteractor(
    private val contentRepository: ContentRepository,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            contentRepository.syncReadingProgress()
        }
    }
}
