/*
 * Builds a LibraryInteractor by resolving its four constructor arguments from the Koin scope, and
 * ignores the call parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.LibraryInteractor

val CompositeRepositoryFactory: (Scope, ParametersHolder) -> LibraryInteractor = { scope, _ ->
    LibraryInteractor(scope.get(), scope.get(), scope.get(), scope.get())
}
