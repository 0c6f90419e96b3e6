/*
 * Saves a new learning status for one word by wrapping its id and the status, typed as a word
 * item, in interactor parameters and executing the view model's interactor.
 */
package app.home.vocabulary

import app.domain.interactors.InsertOrUpdateVocabularyItemInteractor
import app.domain.model.LearningStatus
import learn.english.lango.domain.model.Word
import learn.english.lango.domain.model.vocabulary.VocabularyItemType

internal suspend fun updateWodStatus(viewModel: VocabularyViewModel, word: Word, status: LearningStatus) {
    val params = InsertOrUpdateVocabularyItemInteractor.Params(itemId = word.id, status = status, type = VocabularyItemType.Word)
    viewModel.insertOrUpdateVocabularyItemInteractor.execute(params)
}
