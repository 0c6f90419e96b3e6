/*
 * Creates an UpdateBookLastReadChapterInteractor from the ContentRepository found in the Koin
 * scope.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.ContentRepository
import app.domain.interactors.UpdateBookLastReadChapterInteractor

/**
 * The explicit type argument pins the lookup to ContentRepository.
 */
val ProgressRepositoryFactory: (Scope, ParametersHolder) -> UpdateBookLastReadChapterInteractor =
    { scope, _ ->
        UpdateBookLastReadChapterInteractor(scope.get<ContentRepository>())
    }
