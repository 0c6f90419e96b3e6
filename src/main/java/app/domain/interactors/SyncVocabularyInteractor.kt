/*
 * Synchronizes vocabulary by building a sync request from the repository's database, network and
 * preference sources and running it on the Default dispatcher.
 */
package app.domain.interactors

import app.data.repository.VocabularyRepository
import app.data.sync.VocabularySyncRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncVocabularyInteractor(
    private val vocabularyRepository: VocabularyRepository,
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            // Each call creates a new request object, so no request object is reused between
            // syncs.
            VocabularySyncRequest(
                vocabularyRepository.databaseDataSource,
                vocabularyRepository.networkDataSource,
                vocabularyRepository.prefsDataSource,
            ).execute()
        }
    }
}
