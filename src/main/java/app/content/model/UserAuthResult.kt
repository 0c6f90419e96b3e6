/*
 * Pairs an access token and a refresh token with the user.
 */
package app.content.model

data class UserAuthResult(
        val token: String,
        val refreshToken: String,
        val user: User
)
