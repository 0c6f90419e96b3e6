/*
 * Gson model of a lesson that nests its sections as LessonSectionApiModel entries under summary,
 * with string maps for title and description and images and background colour as plain strings.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Some names differ from the JSON keys: position fills order and summary holds the sections. There
 * is no no-argument constructor, so missing numeric or boolean keys leave those fields at 0 or
 * false.
 */
data class LessonApiModel(
    @SerializedName("id")
    var id: Int,
    @SerializedName("course_id")
    var courseId: Int,
    @SerializedName("type")
    var type: Int,
    @SerializedName("title")
    var title: HashMap<String, String>?,
    @SerializedName("description")
    var description: HashMap<String, String>?,
    @SerializedName("card_image")
    var cardImage: String?,
    @SerializedName("preview_image")
    var previewImage: String?,
    @SerializedName("background_color")
    var backgroundColor: String?,
    @SerializedName("summary")
    var summary: List<LessonSectionApiModel>?,
    @SerializedName("status")
    var status: Int,
    @SerializedName("position")
    var order: Int,
    @SerializedName("is_paid")
    var isPaid: Boolean
)
