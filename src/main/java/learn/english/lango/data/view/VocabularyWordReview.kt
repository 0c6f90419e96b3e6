/*
 * Holds a word entity with a LocalDate and a nullable position.
 */
package learn.english.lango.data.view

import app.vocabulary.entity.WordEntity
import org.threeten.bp.LocalDate

class VocabularyWordReview(
        @JvmField val date: LocalDate,
        @JvmField val position: Int?,
        @JvmField val word: WordEntity
)
