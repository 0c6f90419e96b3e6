/*
 * Gson reads the JSON strings failed and success into these values through SerializedName.
 */
package api.model

import com.google.gson.annotations.SerializedName

enum class ResponseStatus(val status: String) {
    @SerializedName("failed") FAILURE("failed"),
    @SerializedName("success") SUCCESS("success");

    companion object
}
