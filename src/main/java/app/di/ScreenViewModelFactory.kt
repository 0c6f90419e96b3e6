/*
 * Builds a BookDetailsViewModel from an Int id, passed as the first call parameter, plus ten
 * dependencies resolved from the Koin scope.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.bookdetails.BookDetailsViewModel

/**
 * The caller must supply the Int first, for example through parametersOf(id), or creation fails.
 */
val ScreenViewModelFactory: (Scope, ParametersHolder) -> BookDetailsViewModel =
    { scope, params ->
        val filmId: Int = params.component1()
        BookDetailsViewModel(
            filmId,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
