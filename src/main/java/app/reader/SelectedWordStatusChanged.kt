/*
 * Records a new learning status for the tapped word. It saves the vocabulary item, replaces the
 * cached word and re-emits WordTapped at the last rectangle so the popup redraws. It then counts
 * new LEARNING words and logs an analytics event.
 */
package app.reader

import app.domain.interactors.InsertOrUpdateVocabularyItemInteractor
import app.content.model.WordWithFormsAndStatus
import app.domain.model.LearningStatus
import app.domain.model.getActionAnalyticsTitle
import learn.english.lango.domain.model.vocabulary.VocabularyItemType
import d.a.a.a.n.reader.PopupEvent as ReaderAction

suspend fun selectedWordStatusChanged(
    viewModel: ReaderViewModel,
    word: WordWithFormsAndStatus,
    status: LearningStatus
) {
    val params = InsertOrUpdateVocabularyItemInteractor.Params(
        word.getId(),
        status,
        VocabularyItemType.Word
    )
    viewModel.insertOrUpdateVocabularyItem(params)

    val newStatusedWord = WordWithFormsAndStatus(word.wordWithForms, status)
    viewModel.wordsById[word.getId()] = newStatusedWord
    // Since the word's id and rectangle are unchanged, the handler only shows the popup again,
    // without redrawing its texts.
    viewModel.popupEvents.value =
        ReaderAction.WordTapped(newStatusedWord, viewModel.lastWordRect)

    // Only LEARNING increments learningCount; other statuses leave it unchanged, even when a word
    // moves away from LEARNING.
    if (status == LearningStatus.LEARNING) {
        viewModel.learningCount++
    }

    viewModel.analytics.logEvent(
        "fr_reader_word_pp_click", mapOf(
            "status" to status?.getActionAnalyticsTitle(),
            "title" to newStatusedWord.getWord()
        )
    )
}
