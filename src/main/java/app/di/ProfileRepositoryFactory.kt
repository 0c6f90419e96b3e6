/*
 * Passes the one scope-resolved dependency to a new UserRepositoryHolder2, and ignores the call
 * parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.UserRepositoryHolder2

val ProfileRepositoryFactory: (Scope, ParametersHolder) -> UserRepositoryHolder2 = { scope, _ ->
    UserRepositoryHolder2(scope.get())
}
