/*
 * Wraps the added and deleted record lists of a sync response; either list stays null when its key
 * is missing.
 */
package app.data.vocab.sync.model

import com.google.gson.annotations.SerializedName

class VocabularySyncChanges {

    @SerializedName("added")
    private val added: List<VocabularyItemRecord>? = null

    @SerializedName("deleted")
    private val deleted: List<VocabularyItemRecord>? = null

    fun getAdded(): List<VocabularyItemRecord>? {
        return added
    }

    fun getDeleted(): List<VocabularyItemRecord>? {
        return deleted
    }
}
