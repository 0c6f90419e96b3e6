/*
 * Constructs LessonSummaryViewModel for Koin entirely from scope lookups: word and phrase UI
 * mappers, vocabulary membership checks, vocabulary sync scheduling, saving words and phrases by
 * id, and analytics.
 */
package app.di

import app.lesson.summary.LessonSummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LessonSessionFactory : (Scope, ParametersHolder) -> LessonSummaryViewModel {
    /**
     * Unlike the lesson root view model, no caller parameters are read here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LessonSummaryViewModel =
        LessonSummaryViewModel(
            exerciseWordToUiMapper = scope.get(),
            exercisePhraseToUiMapper = scope.get(),
            isWordInVocabulary = scope.get(),
            isPhraseInVocabulary = scope.get(),
            scheduleVocabularySync = scope.get(),
            saveWordsAndPhrasesByIdsToVocabulary = scope.get(),
            analyticsManager = scope.get()
        )
}
