/*
 * Holds the book details payload parsed by Gson: chapter list and description.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class BookDetailsApiResponse(
    @SerializedName("chapters") val chapters: List<ChapterApiModel>?,
    @SerializedName("description") val bookDescription: String?
)
