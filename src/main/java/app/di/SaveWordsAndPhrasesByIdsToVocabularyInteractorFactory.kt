package app.di

import app.data.repository.VocabularyRepository
import app.domain.interactors.SaveWordsAndPhrasesByIdsToVocabularyInteractor
import org.koin.core.scope.Scope

/**
 * Builds the interactor from the scope's VocabularyRepository; resolution fails if no
 * VocabularyRepository definition exists.
 */
object SaveWordsAndPhrasesByIdsToVocabularyInteractorFactory : (Scope, q0.c.c.j.a) -> SaveWordsAndPhrasesByIdsToVocabularyInteractor {
    override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): SaveWordsAndPhrasesByIdsToVocabularyInteractor {
        return SaveWordsAndPhrasesByIdsToVocabularyInteractor(
                scope.get<VocabularyRepository>()
        )
    }

}
