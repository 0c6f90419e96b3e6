/*
 * Builds a ChapterProgressInteractor for Koin, wiring in the ContentRepository that the same scope
 * resolves on each invocation.
 */
package app.di

import app.data.repository.ContentRepository
import app.domain.interactors.ChapterProgressInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ChapterProgressInteractorFactory: Scope.(ParametersHolder) -> ChapterProgressInteractor = { ChapterProgressInteractor(get<ContentRepository>()) }
