/*
 * Sync payload for one vocabulary item, its nine fields mapped to JSON keys by SerializedName;
 * only the id and type are readable from Kotlin, and the rest serve serialization and toString.
 */
package app.data.vocab.sync.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class VocabularyItemSyncApiModel(
        @SerializedName("id") private val itemId: Int,
        @SerializedName("status") private val status: Int,
        @SerializedName("box_num") private val boxNum: Int,
        @SerializedName("mistakes") private val mistakes: Int,
        @SerializedName("time_last_learned") private val timeLastLearned: LocalDateTime?,
        @SerializedName("rank") private val rank: Int?,
        @SerializedName("date_for_revision") private val dateForRevision: LocalDate?,
        @SerializedName("date_added") private val dateAdded: LocalDateTime?,
        @SerializedName("type") private val type: Int) {

    fun getItemId() = itemId

    fun getType() = type

    /**
     * Lists every field by hand with itemId shown as id, e.g. VocabularyItemSyncApiModel(id=7,
     * status=1, boxNum=2, ...).
     */
    override fun toString(): String {
        return "VocabularyItemSyncApiModel(id=$itemId, status=$status, boxNum=$boxNum, mistakes=$mistakes, " +
                "timeLastLearned=$timeLastLearned, rank=$rank, dateForRevision=$dateForRevision, " +
                "dateAdded=$dateAdded, type=$type)"
    }
}
