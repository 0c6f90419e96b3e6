/*
 * Gson model of a course's progress: its selected flag and a lesson progress list that may be
 * null.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class CourseProgressApiModel(
    @SerializedName("id") val id: Int,
    @SerializedName("is_selected") val isSelected: Boolean,
    @SerializedName("lessons") val lessons: List<LessonProgressApiModel>?
)
