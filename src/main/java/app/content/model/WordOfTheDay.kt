/*
 * A word tied to its date, with an optional learning status.
 */
package app.content.model

import app.domain.model.LearningStatus
import learn.english.lango.domain.model.Word
import org.threeten.bp.LocalDate

data class WordOfTheDay(
    val date: LocalDate,
    @JvmField val word: Word,
    val status: LearningStatus?
)
