/*
 * Optional settings for one screen; both fields default to null, which gives Gson a no-argument
 * constructor, and their JSON keys are camelCase.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ScreenConfigApiModel(
    @SerializedName("skipPosition")
    val skipPosition: String? = null,
    @SerializedName("videoLink")
    val videoLink: String? = null
)
