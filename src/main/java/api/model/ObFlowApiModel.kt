/*
 * Gson model of a named flow that lists its screens as ScreenDataApiModel entries under data.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ObFlowApiModel(
    @SerializedName("flow_name")
    val flowName: String,
    @SerializedName("data")
    val data: List<ScreenDataApiModel>?
)
