/*
 * Holds one feedback entry that Gson serializes under the snake_case keys given in
 * @SerializedName. The fields are private, so only Gson's reflection reads them.
 */
package feedback.network.request

import com.google.gson.annotations.SerializedName

/**
 * A default Gson instance, like the one NetworkManager builds, omits fields whose value is null.
 */
internal class FeedbackRequest(
    @SerializedName("app_name") private val appName: String,
    @SerializedName("platform") private val platform: String,
    @SerializedName("app_version") private val appVersion: String,
    @SerializedName("period") private val period: Int,
    @SerializedName("type") private val type: String,
    @SerializedName("device_type") private val deviceType: String,
    @SerializedName("message") private val message: String?,
    @SerializedName("rating") private val rating: Int?,
    @SerializedName("email") private val email: String?,
    @SerializedName("consent_received") private val consentReceived: Boolean?
)
