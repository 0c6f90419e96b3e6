/*
 * Gson model of one lesson section, listed in LessonApiModel.summary; the JSON key section fills
 * sectionId and image is a plain string.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class LessonSectionApiModel(
    @SerializedName("section")
    var sectionId: Int,
    @SerializedName("title")
    var title: HashMap<String, String>?,
    @SerializedName("description")
    var description: HashMap<String, String>?,
    @SerializedName("image")
    var image: String?
)
