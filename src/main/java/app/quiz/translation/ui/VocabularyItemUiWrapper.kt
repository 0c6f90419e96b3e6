/*
 * Pairs a vocabulary item with a TextCellView.State value as plain data.
 */
package app.quiz.translation.ui

import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.utils.widgets.TextCellView

data class VocabularyItemUiWrapper(
    val item: VocabularyItem,
    val state: TextCellView.State
)
