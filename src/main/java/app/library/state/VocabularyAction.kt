/*
 * Wraps a vocabulary item as either a learn or a revise action, matched exhaustively by handlers.
 */
package app.library.state

import learn.english.lango.domain.model.vocabulary.VocabularyItem

sealed class VocabularyAction(val vocabularyItem: VocabularyItem) {
    class LearnAction(word: VocabularyItem) : VocabularyAction(word)
    class ReviseAction(word: VocabularyItem) : VocabularyAction(word)
}
