package app.di

import app.data.repository.ContentRepository
import app.domain.interactors.UpdateBookLastReadChapterInteractor

/**
 * The explicit type argument fixes the lookup to ContentRepository instead of relying on
 * inference.
 */
val ProgressRepositoryFactory: (q0.c.c.m.a, q0.c.c.j.a) -> UpdateBookLastReadChapterInteractor =
    { scope, _ ->
        UpdateBookLastReadChapterInteractor(scope.get<ContentRepository>())
    }
