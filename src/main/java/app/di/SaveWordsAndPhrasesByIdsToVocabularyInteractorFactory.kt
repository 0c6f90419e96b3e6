/*
 * Creates a SaveWordsAndPhrasesByIdsToVocabularyInteractor over the VocabularyRepository from
 * app.data.repository, which is a different class from the database-layer VocabularyRepository of
 * the same simple name.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.repository.VocabularyRepository
import app.domain.interactors.SaveWordsAndPhrasesByIdsToVocabularyInteractor
import org.koin.core.scope.Scope

object SaveWordsAndPhrasesByIdsToVocabularyInteractorFactory : (Scope, ParametersHolder) -> SaveWordsAndPhrasesByIdsToVocabularyInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveWordsAndPhrasesByIdsToVocabularyInteractor {
        return SaveWordsAndPhrasesByIdsToVocabularyInteractor(
                scope.get<VocabularyRepository>()
        )
    }

}
