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
        // Each VocabularyItemType has its own DAO call; for WORD_FORM the same wordId field is
        // passed as the word-form id.
        when (params.type) {
            VocabularyItemType.WORD -> {
                vocabularyRepository.vocabularyDao.insertOrUpdateWord(params.wordId, params.status)
            }
            VocabularyItemType.WORD_FORM -> {
                vocabularyRepository.vocabularyDao.insertOrUpdateWordForm(params.wordId, params.status)
            }
        }
    }


    data class Params(val wordId: Int, val status: LearningStatus, val type: VocabularyItemType)
}
