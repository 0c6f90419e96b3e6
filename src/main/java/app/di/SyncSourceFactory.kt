/*
 * Koin factory lambda that builds a SignUpViewModel from two validators, the sign-up interactor
 * and analytics, all taken from the scope.
 */
package app.di

import app.auth.signup.SignUpViewModel
import app.domain.interactors.ExecuteParamsValidator
import app.analytics.AnalyticsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SyncSourceFactory: (Scope, ParametersHolder) -> SignUpViewModel = { scope, _ ->
    SignUpViewModel(
        isEmailValid = scope.get(),
        isPasswordValid = scope.get(),
        signUpInteractor = scope.get(),
        analyticsManager = scope.get<AnalyticsManager>()
    )
}
