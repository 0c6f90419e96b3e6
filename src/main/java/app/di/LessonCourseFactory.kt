/*
 * Constructs the lesson screen's LessonRootViewModel for Koin. It combines a lesson id supplied by
 * the caller with seventeen collaborators resolved from the scope, covering exercise loading and
 * progress, lesson completion and sessions, vocabulary checks, analytics and vibration.
 */
package app.di

import app.courses.lesson.LessonRootViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LessonCourseFactory : (Scope, ParametersHolder) -> LessonRootViewModel {

    /**
     * Only lessonId comes from the parameters, so callers must pass it first when requesting the
     * view model. Every other argument is looked up by its declared type, which means each one
     * needs a registration in the scope.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): LessonRootViewModel = LessonRootViewModel(
        lessonId = parametersHolder.component1(),
        savedStateHandle = scope.get(),
        getLessonExercises = scope.get(),
        getLessonExercisesProgress = scope.get(),
        vibratorManager = scope.get(),
        setExerciseAsPassed = scope.get(),
        resetProgressForLessonExercises = scope.get(),
        scheduleExercisesProgressSync = scope.get(),
        selectCourseAndLessonByLessonId = scope.get(),
        completeLesson = scope.get(),
        analyticsManager = scope.get(),
        isWordInVocabulary = scope.get(),
        isPhraseInVocabulary = scope.get(),
        getCourseDataByLessonId = scope.get(),
        saveNewLessonSession = scope.get(),
        getLessonSessionsAmount = scope.get(),
        getLessonWithData = scope.get(),
        getTrainingHackStateUpdates = scope.get()
    )
}
