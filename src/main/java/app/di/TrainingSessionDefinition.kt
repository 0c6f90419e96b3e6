/*
 * Koin definition that builds a VocabularyViewModel from five dependencies, including
 * scheduleVocabularySync and analyticsManager, each fetched from the given scope by the type its
 * constructor parameter declares; the definition parameters are not read.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.VocabularySyncTrigger
import app.home.vocabulary.VocabularyViewModel

object TrainingSessionDefinition : (Scope, ParametersHolder) -> VocabularyViewModel {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): VocabularyViewModel {
        return VocabularyViewModel(
            getUserVocabularyUpdatable = scope.get(),
            getWordsOfTheDayUpdatable = scope.get(),
            updateVocabularyItemStatus = scope.get(),
            scheduleVocabularySync = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
