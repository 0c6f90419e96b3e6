/*
 * Reports whether the phrase with the given id is stored in the vocabulary database, running the
 * lookup on the Default dispatcher.
 */
package app.domain.interactors

import app.data.repository.VocabularyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IsPhraseInVocabularyInteractor(
    val vocabularyRepository: VocabularyRepository
) {

    suspend operator fun invoke(phraseId: Int): Boolean {
        return withContext(Dispatchers.Default) {
            vocabularyRepository.databaseDataSource.containsPhrase(phraseId)
        }
    }
}
