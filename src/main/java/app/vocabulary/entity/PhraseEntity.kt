package app.vocabulary.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * phraseId is caller-assigned, and the HashMap columns need Room type converters.
 */
@Entity
class PhraseEntity (
    @PrimaryKey(autoGenerate = false)
    val phraseId: Int,
    val phrase: String,
    val translation: HashMap<String, String>,
    val pronunciation: String?,
    val synonyms: HashMap<String, String>?,
    val antonyms: HashMap<String, String>?
)
