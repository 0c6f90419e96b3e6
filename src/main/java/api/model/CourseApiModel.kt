/*
 * Gson model of one course, renaming JSON keys such as eng_level, eng_sub_level and position to
 * other Kotlin property names through SerializedName.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON position value lands in order, so sorting by order follows the server's position.
 */
data class CourseApiModel(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: HashMap<String, String>?,
    @SerializedName("description") val description: HashMap<String, String>?,
    @SerializedName("image") val image: String?,
    @SerializedName("eng_level") val englishLevel: Int,
    @SerializedName("eng_sub_level") val englishSubLevel: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("position") val order: Int,
    @SerializedName("lesson_count") val lessonCount: Int,
    @SerializedName("is_paid") val isPaid: Boolean
)
