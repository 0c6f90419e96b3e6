/*
 * Room result type pairing a WordEntity with all WordFormsEntity rows whose wordId equals the
 * word's id, separate from the wordForms set stored on WordEntity.
 */
package app.data.model.progress

import androidx.room.Embedded
import androidx.room.Relation
import app.vocabulary.entity.WordEntity
import app.vocabulary.entity.WordFormsEntity

data class WordWithWordFormsProjection(
		@JvmField @Embedded val wordEntity: WordEntity,
		@Relation(
				parentColumn = "id",
				entityColumn = "wordId"
		)
		@JvmField val wordForms: List<WordFormsEntity>
)
