/*
 * Saves one vocabulary item's learning status on Dispatchers.Default rather than the caller's
 * dispatcher. Words and phrases each go to their own DAO upsert, which gets the item id and
 * status.
 */
package app.domain.interactors

import app.data.repository.VocabularyRepository
import app.domain.model.LearningStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import learn.english.lango.domain.model.vocabulary.VocabularyItemType

class InsertOrUpdateVocabularyItemInteractor(
    private val vocabularyRepository: VocabularyRepository
) {

    suspend operator fun invoke(params: Params): Unit = withContext(Dispatchers.Default) {
        // Each VocabularyItemType has its own DAO call.
        when (params.type) {
            VocabularyItemType.Word -> {
                vocabularyRepository.vocabularyDao.insertOrUpdateWord(params.wordId, params.status)
            }
            VocabularyItemType.Phrase -> {
                vocabularyRepository.vocabularyDao.insertOrUpdatePhrase(params.wordId, params.status)
            }
        }
    }

    /**
     * Does the same as invoke, for callers that want a named call.
     */
    suspend fun execute(params: Params) = invoke(params)

    data class Params(val itemId: Int, val status: LearningStatus, val type: VocabularyItemType) {
        // wordId is itemId under another name, and both DAO calls take it, phrases included.
        val wordId: Int get() = itemId
    }
}
