/*
 * Builds ResetProgressForLessonExercisesInteractor for Koin, resolving its courses repository from
 * the scope when called, so that repository must already be registered.
 */
package app.di

import app.domain.interactors.ResetProgressForLessonExercisesInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CourseRepositoryFactory2 : (Scope, ParametersHolder) -> ResetProgressForLessonExercisesInteractor {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ResetProgressForLessonExercisesInteractor =
        ResetProgressForLessonExercisesInteractor(coursesRepository = scope.get())
}
