/*
 * Request body that carries only an email address under the key email.
 */
package app.network.model.request

import com.google.gson.annotations.SerializedName

class EmailRequest(
        @SerializedName("email") private val email: String,
)
