/*
 * Creates an UpdateVocabularyItemsAfterTrainingInteractor over the repository-layer
 * VocabularyRepository from app.data.repository, not the database datasource that shares that
 * simple name; parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.repository.VocabularyRepository
import app.domain.interactors.UpdateVocabularyItemsAfterTrainingInteractor
import org.koin.core.scope.Scope

object UpdateVocabularyItemsAfterTrainingInteractorFactory : (Scope, ParametersHolder) -> UpdateVocabularyItemsAfterTrainingInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateVocabularyItemsAfterTrainingInteractor {
        return UpdateVocabularyItemsAfterTrainingInteractor(
                scope.get<VocabularyRepository>()
        )
    }

}
