/*
 * Koin definition that builds a SyncVocabularyInteractor, fetching its vocabularyRepository from
 * the given scope by the constructor parameter's type; the definition parameters are ignored.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.VocabularyRepository
import app.domain.interactors.SyncVocabularyInteractor

object TrainingDefinition : (Scope, ParametersHolder) -> SyncVocabularyInteractor {
    override fun invoke(
        scope: Scope,
        definitionParameters: ParametersHolder
    ): SyncVocabularyInteractor {
        return SyncVocabularyInteractor(vocabularyRepository = scope.get())
    }
}
