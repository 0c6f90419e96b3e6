/*
 * Gson wrapper pairing a ResponseStatus with a payload of type T; both stay null when their keys
 * are absent.
 */
package api.model

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("status")
    var status: ResponseStatus? = null
    @SerializedName("code")
    private var code = 0

    @SerializedName("data")
    var data: T? = null
}
