package app.di

import app.data.repository.VocabularyRepository
import app.domain.interactors.UpdateVocabularyItemsAfterTrainingInteractor
import org.koin.core.scope.Scope

/**
 * Builds the interactor from the scope's VocabularyRepository; resolution fails if
 * VocabularyRepository has no definition.
 */
object UpdateVocabularyItemsAfterTrainingInteractorFactory : (Scope, q0.c.c.j.a) -> UpdateVocabularyItemsAfterTrainingInteractor {
    override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): UpdateVocabularyItemsAfterTrainingInteractor {
        return UpdateVocabularyItemsAfterTrainingInteractor(
                scope.get<VocabularyRepository>()
        )
    }

}
