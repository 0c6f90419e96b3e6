/*
 * Gson model of progress on one exercise; the JSON key section fills sectionId, and screenType and
 * status stay raw integers.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ExerciseProgressApiModel(
    @SerializedName("id")
    var id: Int,
    @SerializedName("section")
    var sectionId: Int,
    @SerializedName("screen_type")
    var screenType: Int,
    @SerializedName("is_passed")
    var isPassed: Boolean,
    @SerializedName("status")
    var status: Int
)
