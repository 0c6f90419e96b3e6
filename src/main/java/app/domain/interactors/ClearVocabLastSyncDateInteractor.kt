/*
 * Clears the stored last vocabulary sync date in the repository's preferences on the Default
 * dispatcher; invoke just delegates to clearLastSyncDate.
 */
package app.domain.interactors

import app.data.repository.VocabularyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearVocabLastSyncDateInteractor(
    val vocabularyRepository: VocabularyRepository
) {

    suspend operator fun invoke() = clearLastSyncDate()

    suspend fun clearLastSyncDate() {
        withContext(Dispatchers.Default) {
            vocabularyRepository.prefsDataSource.clearLastSyncDate()
        }
    }
}
