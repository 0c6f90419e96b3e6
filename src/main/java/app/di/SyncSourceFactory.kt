package app.di

import app.auth.signup.SignUpViewModel
import app.domain.interactors.CreateAccountInteractor
import app.domain.interactors.EmailValidator
import app.domain.interactors.ExecuteParamsValidator
import app.analytics.AnalyticsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The password check is whatever is bound to ExecuteParamsValidator; all four dependencies must be
 * registered or resolution throws.
 */
val SyncSourceFactory: (Scope, ParametersHolder) -> SignUpViewModel = { scope, _ ->
    SignUpViewModel(
        emailValidator = scope.get<EmailValidator>(),
        passwordValidator = scope.get<ExecuteParamsValidator>(),
        createAccountInteractor = scope.get<CreateAccountInteractor>(),
        analyticsManager = scope.get<AnalyticsManager>()
    )
}
