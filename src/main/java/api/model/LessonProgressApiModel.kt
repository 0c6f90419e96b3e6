/*
 * Gson model of progress in one lesson, with selection and completion flags, an integer status and
 * a nullable list of ExerciseProgressApiModel entries.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class LessonProgressApiModel(
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_selected")
    var isSelected: Boolean,
    @SerializedName("is_completed")
    var isCompleted: Boolean,
    @SerializedName("exercises")
    var exercises: List<ExerciseProgressApiModel>?,
    @SerializedName("status")
    var status: Int
)
