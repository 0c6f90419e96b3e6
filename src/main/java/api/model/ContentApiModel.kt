/*
 * Gson model of one content item, mapping each snake_case JSON key to a Kotlin property through
 * SerializedName. Title, description and author arrive as string maps and tags as nested filter
 * models. Level, type, status and language stay raw integers.
 */
package api.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

/**
 * Parsing created_at needs a Gson instance with a LocalDateTime type adapter. Because Gson fills
 * fields without Kotlin null checks, an absent key for a non-nullable field such as id, progress
 * or isPaid yields 0 or false instead of failing.
 */
data class ContentApiModel(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: HashMap<String, String>?,
    @SerializedName("description_json") val description: HashMap<String, String>?,
    @SerializedName("words_quantity") val wordsQuantity: Int,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("author_json") val author: HashMap<String, String>?,
    @SerializedName("card_image") val cardImage: String?,
    @SerializedName("feature_image") val featureImage: String?,
    @SerializedName("is_available_in_library") val isAvailableInLibrary: Boolean?,
    @SerializedName("language") val language: Int?,
    @SerializedName("is_featured") val isFeatured: Boolean,
    @SerializedName("level") val level: Int,
    @SerializedName("motivation") val motivation: List<Int>?,
    @SerializedName("tags") val tags: List<ContentFilterApiModel>?,
    @SerializedName("type") val type: Int,
    @SerializedName("created_at") val createdAt: LocalDateTime?,
    @SerializedName("is_favorite") val isFavorite: Boolean,
    @SerializedName("progress") val progress: Float,
    @SerializedName("status") val status: Int,
    @SerializedName("is_paid") val isPaid: Boolean,
    @SerializedName("background_color") val backgroundColor: String?,
)
