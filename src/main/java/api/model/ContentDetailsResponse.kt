/*
 * Gson model of a content item's body: EPUB, translation, CSS and paragraph translation, each an
 * optional string.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ContentDetailsResponse (
    @SerializedName("epub") val epub: String?,
    @SerializedName("translation") val translation: String?,
    @SerializedName("css") val css: String?,
    @SerializedName("translation_paragraphs") val translationParagraphs: String?
)
