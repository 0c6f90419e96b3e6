/*
 * Pairs a user's token with an optional email address.
 */
package nps.model

data class UserData(
    val token: String,
    val email: String?
)
