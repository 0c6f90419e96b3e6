package app.di

import app.domain.interactors.InsertOrUpdateVocabularyItemInteractor
import app.domain.interactors.VocabularyFlowProvider
import app.domain.interactors.VocabularySyncTrigger
import app.domain.interactors.WordsOfTheDayInteractor
import app.home.vocabulary.VocabularyViewModel

/**
 * Builds VocabularyViewModel. Each dependency is requested by its class with two null arguments
 * and then cast, so an object of another type makes the cast throw.
 */
object TrainingSessionDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> VocabularyViewModel {

    override fun invoke(scope: q0.c.c.m.a, definitionParameters: q0.c.c.j.a): VocabularyViewModel {
        // The wordsTrainingCompletedInteractor argument is filled from the VocabularySyncTrigger
        // key, not from WordsTrainingCompletedInteractor.
        return VocabularyViewModel(
            vocabularyFlowProvider = scope.a(VocabularyFlowProvider::class, null, null) as VocabularyFlowProvider,
            wordsOfTheDayInteractor = scope.a(WordsOfTheDayInteractor::class, null, null) as WordsOfTheDayInteractor,
            insertOrUpdateVocabularyItemInteractor = scope.a(InsertOrUpdateVocabularyItemInteractor::class, null, null) as InsertOrUpdateVocabularyItemInteractor,
            wordsTrainingCompletedInteractor = scope.a(VocabularySyncTrigger::class, null, null) as VocabularySyncTrigger,
            analyticsManager = scope.a(s0.a.b.a::class, null, null) as s0.a.b.a
        )
    }
}
