package app.vocabulary.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import q0.f.a.e

/**
 * Keyed by phraseId alone, so each phrase has at most one row; lastLearnDate may be null.
 */
@Entity
data class VocabularyPhraseEntity (
    @PrimaryKey(autoGenerate = false)
    val phraseId: Int,
    val vocabularyStatus: Int,
    val box: Int,
    val mistakes: Int,
    val createdAt: e,
    val updatedAt: e,
    val lastLearnDate: e?,
    val isSynced: Boolean
)
