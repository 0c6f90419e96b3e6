/*
 * Gson model of one chapter: id, title map, reading progress and paid flag.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ChapterApiModel(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: HashMap<String, String>?,
    @SerializedName("progress") val progress: Float,
    @SerializedName("is_paid") val isPaid: Boolean
)
