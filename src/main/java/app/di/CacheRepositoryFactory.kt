/*
 * Creates a ToggleBookmarkForContentInteractor for Koin and passes it the single dependency
 * resolved from the scope.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.ToggleBookmarkForContentInteractor

val CacheRepositoryFactory: (Scope, ParametersHolder) -> ToggleBookmarkForContentInteractor =
    { scope, _ ->
        ToggleBookmarkForContentInteractor(scope.get())
    }
