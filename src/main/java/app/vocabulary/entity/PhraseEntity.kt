/*
 * Room table of phrases keyed by a caller-supplied phraseId, holding translations, synonyms and
 * antonyms as string maps.
 */
package app.vocabulary.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class PhraseEntity (
    @PrimaryKey(autoGenerate = false)
    @JvmField val phraseId: Int,
    @JvmField val phrase: String,
    @JvmField val translation: HashMap<String, String>,
    @JvmField val pronunciation: String?,
    @JvmField val synonyms: HashMap<String, String>?,
    @JvmField val antonyms: HashMap<String, String>?
)
