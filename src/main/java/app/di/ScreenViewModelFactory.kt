package app.di

import app.bookdetails.BookDetailsViewModel

/**
 * The first call parameter must be an Int id; the other ten constructor arguments come from the
 * scope.
 */
val ScreenViewModelFactory: (q0.c.c.m.a, q0.c.c.j.a) -> BookDetailsViewModel =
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
