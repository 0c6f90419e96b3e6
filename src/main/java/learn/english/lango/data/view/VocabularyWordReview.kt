package learn.english.lango.data.view

import app.vocabulary.entity.WordEntity
import q0.f.a.d_2

/**
 * Holds a word with a date and an optional position, which may be null.
 */
class VocabularyWordReview(
        val date: d_2,
        val position: Int?,
        val word: WordEntity
)
