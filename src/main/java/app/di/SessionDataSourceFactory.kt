/*
 * Creates a ChangeEnvironmentInteractor and gives it the single dependency the Koin scope resolves
 * for its constructor.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.ChangeEnvironmentInteractor

val SessionDataSourceFactory: (Scope, ParametersHolder) -> ChangeEnvironmentInteractor = { scope, _ ->
    ChangeEnvironmentInteractor(scope.get())
}
