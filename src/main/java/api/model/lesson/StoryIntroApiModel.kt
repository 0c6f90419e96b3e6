/*
 * Story intro text with background image and color; data-class equality ignores the inherited base
 * fields.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

data class StoryIntroApiModel(
    @SerializedName("text") val text: String?,
    @SerializedName("background_image") val backgroundImage: String?,
    @SerializedName("background_color") val backgroundColor: String?
): LessonItemBase()
