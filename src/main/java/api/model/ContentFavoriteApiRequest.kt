/*
 * Request body carrying only the content id for a favorite request.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ContentFavoriteApiRequest(
    @SerializedName("id") val id: Int
)
