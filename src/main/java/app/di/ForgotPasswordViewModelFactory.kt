/*
 * Builds the forgot-password view model for Koin from an EmailValidator, a ResetPasswordInteractor
 * and a GetUserInteractor. All three are resolved from the current scope in constructor order, and
 * no lookup parameters are read.
 */
package app.di

import app.auth.forgot.ForgotPasswordViewModel
import app.domain.interactors.EmailValidator
import app.domain.interactors.GetUserInteractor
import app.domain.interactors.ResetPasswordInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ForgotPasswordViewModelFactory: Scope.(ParametersHolder) -> ForgotPasswordViewModel = { ForgotPasswordViewModel(get<EmailValidator>(), get<ResetPasswordInteractor>(), get<GetUserInteractor>()) }
