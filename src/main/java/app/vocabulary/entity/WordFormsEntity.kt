/*
 * Links a word form to a wordId; the composite key lets one form map to several ids but stores
 * each pair only once.
 */
package app.vocabulary.entity

import androidx.room.Entity

@Entity(primaryKeys = ["word", "wordId"])
data class WordFormsEntity (
    @JvmField val word: String,
    @JvmField val wordId: Int,
)
