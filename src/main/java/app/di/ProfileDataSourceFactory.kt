/*
 * Creates an AuthScreenWasShownInteractor and passes it the single constructor dependency that the
 * Koin scope resolves.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.AuthScreenWasShownInteractor

val ProfileDataSourceFactory: (Scope, ParametersHolder) -> AuthScreenWasShownInteractor = { scope, _ ->
    AuthScreenWasShownInteractor(scope.get())
}
