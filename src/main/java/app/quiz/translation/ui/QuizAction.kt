/*
 * Pairs a vocabulary item with an integer position as plain data.
 */
package app.quiz.translation.ui

import learn.english.lango.domain.model.vocabulary.VocabularyItem

data class QuizAction(
    val position: Int,
    val item: VocabularyItem
) {
}
