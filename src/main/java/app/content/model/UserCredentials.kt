/*
 * Holds an email and a password as one immutable value.
 */
package app.content.model

data class UserCredentials(
        val email: String,
        val password: String
)
