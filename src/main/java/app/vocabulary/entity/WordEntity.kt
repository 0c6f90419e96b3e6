/*
 * Room table of dictionary words keyed by a caller-supplied id, holding a lemma, form and
 * translation sets, and optional part of speech, transcript, media and keyed definition and
 * example maps.
 */
package app.vocabulary.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WordEntity (
    @PrimaryKey(autoGenerate = false)
    @JvmField val id: Int,
    @JvmField val lemma: String,
    @JvmField val wordForms: Set<String>,
    @JvmField val translations: Set<String>,
    @JvmField val pos: String?,
    @JvmField val transcript: String?,
    @JvmField val definition: HashMap<String, String>?,
    @JvmField val example: HashMap<String, String>?,
    @JvmField val image: String?,
    @JvmField val video: String?,
    @JvmField val trainWithImage: Boolean,
)
