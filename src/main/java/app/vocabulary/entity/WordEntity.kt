package app.vocabulary.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is caller-assigned, and the Set and HashMap columns are stored only through Room type
 * converters.
 */
@Entity
data class WordEntity (
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val lemma: String,
    val wordForms: Set<String>,
    val translations: Set<String>,
    val pos: String?,
    val transcript: String?,
    val definition: HashMap<String, String>?,
    val example: HashMap<String, String>?,
    val image: String?,
    val video: String?,
    val trainWithImage: Boolean,
)
