/*
 * Koin definition assembling SignInViewModel from two validators, UserDeviceInteractor and
 * AnalyticsManager in constructor order; when UserDeviceInteractorDefinition supplies the
 * interactor, UserRepository, CurrentDateRepository and WorkManager must also resolve or creation
 * fails.
 */
package app.di

import app.domain.interactors.EmailValidator
import app.domain.interactors.ExecuteParamsValidator
import app.domain.interactors.UserDeviceInteractor
import app.auth.signin.ui.SignInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsManager

object SignInViewModelDefinition : Function2<Scope, ParametersHolder, SignInViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SignInViewModel = SignInViewModel(
            p1.get<EmailValidator>(),
            p1.get<ExecuteParamsValidator>(),
            p1.get<UserDeviceInteractor>(),
            p1.get<AnalyticsManager>())
}
