/*
 * Story item of characters and lines; the generated equals and hashCode ignore the inherited base
 * fields.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

data class StoryApiModel(
    @SerializedName("characters") val characters: List<StoryCharacterApiModel>?,
    @SerializedName("lines") val lines: List<StoryLineApiModel>?
): LessonItemBase()
