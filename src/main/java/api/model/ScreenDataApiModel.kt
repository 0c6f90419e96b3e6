/*
 * Gson model of one screen in an ObFlowApiModel: identifier, version, payment and skip flags, an
 * optional list of product strings and an optional ScreenConfigApiModel.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is_skippable fills canSkip; the other keys map directly from snake case.
 */
data class ScreenDataApiModel(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("version")
    val version: Int,
    @SerializedName("is_payment")
    val isPayment: Boolean,
    @SerializedName("is_skippable")
    val canSkip: Boolean,
    @SerializedName("products")
    val products: List<String>?,
    @SerializedName("screen_config")
    val screenConfig: ScreenConfigApiModel?
)
