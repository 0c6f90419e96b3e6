/*
 * Request body that sends an email and a password together as one JSON object.
 */
package app.network.model.request

import com.google.gson.annotations.SerializedName

class EmailPasswordRequest(
    @SerializedName("email") private val email: String,
    @SerializedName("password") private val password: String,
)
