package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.InsertOrUpdateVocabularyItemInteractor
import app.domain.interactors.VocabularyFlowProvider
import app.domain.interactors.VocabularySyncTrigger
import app.domain.interactors.WordsOfTheDayInteractor
import app.home.vocabulary.VocabularyViewModel

/**
 * Builds VocabularyViewModel. Each dependency is requested by its class with two null arguments
 * and then cast, so an object of another type makes the cast throw.
 */
object TrainingSessionDefinition : (Scope, ParametersHolder) -> VocabularyViewModel {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): VocabularyViewModel {
        // The wordsTrainingCompletedInteractor argument is filled from the VocabularySyncTrigger
        // key, not from WordsTrainingCompletedInteractor.
        return VocabularyViewModel(
            vocabularyFlowProvider = scope.get(),
            wordsOfTheDayInteractor = scope.get(),
            insertOrUpdateVocabularyItemInteractor = scope.get(),
            wordsTrainingCompletedInteractor = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
