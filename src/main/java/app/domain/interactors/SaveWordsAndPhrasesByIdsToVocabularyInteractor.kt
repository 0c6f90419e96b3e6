/*
 * Adds words and phrases, given by their ids, to the user's vocabulary through the repository's
 * network data source, on Dispatchers.Default.
 */
package app.domain.interactors

import app.data.repository.VocabularyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveWordsAndPhrasesByIdsToVocabularyInteractor(private val vocabularyRepository: VocabularyRepository) {
    suspend operator fun invoke(wordsAndPhrasesIds: WordsAndPhrasesIds) {
        withContext(Dispatchers.Default) {
            val wordsIds = wordsAndPhrasesIds.wordsIds
            val phrasesIds = wordsAndPhrasesIds.phrasesIds
            vocabularyRepository.networkDataSource.addToVocabulary(wordsIds, phrasesIds)
        }
    }

    /**
     * Holds the word ids and phrase ids as separate lists, which are passed on unchanged.
     */
    class WordsAndPhrasesIds(val wordsIds: List<Int>, val phrasesIds: List<Int>)
}
