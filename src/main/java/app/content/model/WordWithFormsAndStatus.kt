/*
 * Wraps a word and its forms with an optional learning status, and derives the reader highlight,
 * the word id and the lemma from them.
 */
package app.content.model

import app.domain.model.LearningStatus
import d.a.a.a.n.reader.HighlightType

data class WordWithFormsAndStatus(
    val wordWithForms: WordWithForms,
    val status: LearningStatus?
) {
    // Maps the learning status (by its ordinal) to the reader highlight
    val mappedStatus: HighlightType
        get() = when (status?.ordinal) {
            // A null status gives a null ordinal, so it falls to UNKNOWN, as does ordinal 0.
            1 -> HighlightType.LEARNING
            2 -> HighlightType.LEARNED
            else -> HighlightType.UNKNOWN
        }

    /**
     * Both id and word read through wordWithForms.word on every access.
     */
    val id: Int
        get() = wordWithForms.word.id

    val word: String
        get() = wordWithForms.word.lemma
}
