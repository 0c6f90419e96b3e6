/*
 * Creates a ClearVocabLastSyncDateInteractor for Koin and passes it the VocabularyRepository that
 * the current scope resolves; that repository must be registered.
 */
package app.di

import app.data.repository.VocabularyRepository
import app.domain.interactors.ClearVocabLastSyncDateInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ClearVocabLastSyncDateInteractorFactory: Scope.(ParametersHolder) -> ClearVocabLastSyncDateInteractor = { ClearVocabLastSyncDateInteractor(get<VocabularyRepository>()) }
