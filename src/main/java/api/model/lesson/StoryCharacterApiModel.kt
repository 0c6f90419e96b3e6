/*
 * Immutable story character with a numeric id and optional image and name strings.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

data class StoryCharacterApiModel(
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String?,
    @SerializedName("name") val name: String?
)
