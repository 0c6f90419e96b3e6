/*
 * Room table of per-phrase learning state keyed by phraseId: status, box, mistake count,
 * timestamps and a sync flag; copy() yields updated rows.
 */
package app.vocabulary.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

@Entity
data class VocabularyPhraseEntity (
    @PrimaryKey(autoGenerate = false)
    @JvmField val phraseId: Int,
    @JvmField val vocabularyStatus: Int,
    @JvmField val box: Int,
    @JvmField val mistakes: Int,
    @JvmField val createdAt: LocalDateTime,
    @JvmField val updatedAt: LocalDateTime,
    @JvmField val lastLearnDate: LocalDateTime?,
    @JvmField val isSynced: Boolean
)
