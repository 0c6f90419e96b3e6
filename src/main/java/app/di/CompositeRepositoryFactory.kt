package app.di

import app.domain.interactors.LibraryInteractor

/**
 * Four scope lookups, each typed by its constructor parameter; call parameters are ignored.
 */
val CompositeRepositoryFactory: (q0.c.c.m.a, q0.c.c.j.a) -> LibraryInteractor = { scope, _ ->
    LibraryInteractor(scope.get(), scope.get(), scope.get(), scope.get())
}
