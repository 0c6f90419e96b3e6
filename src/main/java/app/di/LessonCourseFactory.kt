package app.di

import app.courses.lesson.LessonRootViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the lesson screen view model. lessonId must be the first value passed via parametersOf,
 * and every other dependency is resolved from the scope by its declared type.
 */
internal object LessonCourseFactory : (Scope, ParametersHolder) -> LessonRootViewModel {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): LessonRootViewModel = LessonRootViewModel(
        lessonId = parametersHolder.component1(),
        activityLifecycle = scope.get(),
        saveRouteInteractor = scope.get(),
        routeStorageInteractor = scope.get(),
        analyticsTracker = scope.get(),
        setExerciseAsPassedInteractor = scope.get(),
        resetProgressForLessonExercisesInteractor = scope.get(),
        syncExerciseInteractor = scope.get(),
        selectCourseAndLessonByLessonIdInteractor = scope.get(),
        completeLessonInteractor = scope.get(),
        analyticsManager = scope.get(),
        vocabularyInteractor = scope.get(),
        isPhraseInVocabularyInteractor = scope.get(),
        phraseSpanInteractor = scope.get(),
        lessonSessionInteractor = scope.get(),
        lessonNumExercisesInteractor = scope.get(),
        getLessonsInteractor = scope.get(),
        getUserTracksInteractor = scope.get()
    )
}
