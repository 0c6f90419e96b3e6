/*
 * Maps the domain's auth entry points onto sign-in sources, each of which carries the string
 * reported as the source value in analytics events.
 */
package learn.english.lango.presentation.auth.model

import learn.english.lango.domain.model.AuthEntryPoint

enum class Source(val analyticsName: String) {
    OnBoarding("onboarding"),
    Settings("settings"),
    Migration("migration"),
    WelcomeScreen("welcome_screen"),

    /** Auth flow internal source */
    SignUp("signup"),
    ForgotPassword("forgot_password");

    companion object {
        /**
         * WowDialog maps to Migration and GDPR maps to WelcomeScreen; SignUp and ForgotPassword
         * are never returned from here.
         */
        fun fromEntryPoint(source: AuthEntryPoint) =
            when (source) {
                AuthEntryPoint.OnBoarding -> OnBoarding
                AuthEntryPoint.Settings -> Settings
                AuthEntryPoint.WowDialog -> Migration
                AuthEntryPoint.GDPR -> WelcomeScreen
            }
    }
}
