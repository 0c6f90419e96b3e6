/*
 * Request body that pairs an integer id with a floating-point progress value.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class UpdateProgressRequest(
    @SerializedName("id")
    val id: Int,
    @SerializedName("progress")
    val progress: Float
)
