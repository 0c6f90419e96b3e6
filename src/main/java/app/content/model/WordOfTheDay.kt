package app.content.model

import app.domain.model.LearningStatus
import learn.english.lango.domain.model.Word

/**
 * The status is nullable, so callers must handle a word without one.
 */
data class WordOfTheDay(
    val date: q0.f.a.d_2,
    val word: Word,
    val status: LearningStatus?
)
