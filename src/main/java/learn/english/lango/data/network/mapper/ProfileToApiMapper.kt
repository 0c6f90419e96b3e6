/*
 * Builds the email-and-password request body from user credentials, normalizing both fields first.
 */
package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import app.content.model.UserCredentials
import app.network.model.request.EmailPasswordRequest

class ProfileToApiMapper : @JvmWildcard Mapper<@JvmWildcard UserCredentials, @JvmWildcard EmailPasswordRequest> {

    override suspend fun map(credentials: @JvmWildcard UserCredentials): EmailPasswordRequest = toApi(credentials)

    fun toApi(credentials: UserCredentials) =
        EmailPasswordRequest(
            credentials.email.trim().lowercase(),
            credentials.password.trim()
        )
}
