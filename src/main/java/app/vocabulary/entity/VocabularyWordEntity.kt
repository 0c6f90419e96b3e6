/*
 * Room table of per-word learning state keyed by wordId, storing status, box, mistake count,
 * timestamps and a sync flag.
 */
package app.vocabulary.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

@Entity
data class VocabularyWordEntity (
    @PrimaryKey(autoGenerate = false)
    @JvmField val wordId: Int,
    @JvmField val vocabularyWordStatus: Int,
    @JvmField val box: Int,
    @JvmField val mistakes: Int,
    @JvmField val createdAt: LocalDateTime,
    @JvmField val updatedAt: LocalDateTime,
    @JvmField val lastLearnDate: LocalDateTime?,
    @JvmField val isSynced: Boolean,
)
