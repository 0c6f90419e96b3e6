package app.di

import app.domain.interactors.ToggleBookmarkForContentInteractor

/**
 * Returns a new ToggleBookmarkForContentInteractor per call from one scope dependency.
 */
val CacheRepositoryFactory: (q0.c.c.m.a, q0.c.c.j.a) -> ToggleBookmarkForContentInteractor =
    { scope, _ ->
        ToggleBookmarkForContentInteractor(scope.get())
    }
