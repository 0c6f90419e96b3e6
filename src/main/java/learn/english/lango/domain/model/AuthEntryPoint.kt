/*
 * Lists where an auth flow can start; only OnBoarding sets canGoBack false, and the rest keep the
 * default of true.
 */
package learn.english.lango.domain.model

enum class AuthEntryPoint(val canGoBack: Boolean = true) {
    GDPR(canGoBack = true),
    OnBoarding(canGoBack = false),
    Settings,
    WowDialog
}
