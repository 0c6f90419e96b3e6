/*
 * Wraps a vocabulary item either plainly or tagged with the side it belongs to.
 */
package app.match.pair

import learn.english.lango.domain.model.vocabulary.VocabularyItem

sealed class QuizItem(val item: VocabularyItem) {
    class WordItem(word: VocabularyItem) : QuizItem(word)
    class SideItem(word: VocabularyItem, val side: Side) : QuizItem(word)

}
