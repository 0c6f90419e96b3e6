package app.vocabulary.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import q0.f.a.e

/**
 * Keyed by wordId alone, so each word has at most one row here.
 */
@Entity
data class VocabularyWordEntity (
    @PrimaryKey(autoGenerate = false)
    val wordId: Int,
    val vocabularyWordStatus: Int,
    val box: Int,
    val mistakes: Int,
    val createdAt: e,
    val updatedAt: e,
    val lastLearnDate: e?,
    val isSynced: Boolean,
)
