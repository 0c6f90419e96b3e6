/*
 * Two auth modes, SignUp and SignIn, with no attached data.
 */
package learn.english.lango.domain.model

enum class AuthType {
    SignUp,
    SignIn
}
