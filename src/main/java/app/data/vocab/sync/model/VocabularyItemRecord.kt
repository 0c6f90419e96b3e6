/*
 * Base for vocabulary records read from sync JSON, with fields keyed by SerializedName; type and
 * dateAdded are private with no accessor here, and missing keys keep the defaults (-1 ids, zero
 * counters).
 */
package app.data.vocab.sync.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

abstract class VocabularyItemRecord {

    @SerializedName("id")
    val id = -1

    @SerializedName("type")
    private val type: Int = -1

    @SerializedName("status")
    val status: Int = -1

    @SerializedName("box_num")
    val boxNum: Int = 0

    @SerializedName("mistakes")
    val mistakes: Int = 0

    @SerializedName("time_last_learned")
    val timeLastLearned: LocalDateTime? = null

    @SerializedName("date_added")
    private val dateAdded: LocalDateTime? = null

    /**
     * Set when the object is constructed, so a record read without created_at keeps that moment.
     */
    @SerializedName("created_at")
    val createdAt: LocalDateTime = LocalDateTime.now()
}
