/*
 * Immutable story line holding character id, own id, position, text and translation, optional
 * task, an Int type and incorrect alternatives; equality compares all eight properties.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

data class StoryLineApiModel(
    @SerializedName("character_id") val characterId: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("line") val line: String?,
    @SerializedName("line_translation") val lineTranslation: String?,
    @SerializedName("position") val position: Int,
    @SerializedName("task") val task: String?,
    @SerializedName("type") val type: Int,
    @SerializedName("incorrect_lines") val incorrectLines: List<String>?
)
