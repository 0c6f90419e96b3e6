/*
 * Builds InsertOrUpdateVocabularyItemInteractor for Koin, resolving the vocabulary repository it
 * writes through from the scope each time it is invoked.
 */
package app.di

import app.domain.interactors.InsertOrUpdateVocabularyItemInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReviewUseCaseFactory : (Scope, ParametersHolder) -> InsertOrUpdateVocabularyItemInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InsertOrUpdateVocabularyItemInteractor =
        InsertOrUpdateVocabularyItemInteractor(vocabularyRepository = scope.get())
}
