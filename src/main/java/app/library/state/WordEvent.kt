/*
 * Sealed events about a word: learned, revised, or status changed, the last also carrying its new
 * learning status.
 */
package app.library.state

import app.domain.model.LearningStatus
import learn.english.lango.domain.model.Word

sealed class WordEvent(val word: Word) {
    class WordLearned(word: Word) : WordEvent(word)
    class WordRevised(word: Word) : WordEvent(word)
    class WordStatusChanged(word: Word, val status: LearningStatus) :
        WordEvent(word)
}
