/*
 * Koin definition that builds a new SaveNewLessonSessionInteractor on each call, taking its
 * CoursesRepository from the given scope by type and ignoring the definition parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.CoursesRepository
import app.domain.interactors.SaveNewLessonSessionInteractor

object BadgeDefinition : (Scope, ParametersHolder) -> SaveNewLessonSessionInteractor {

    override fun invoke(
        scope: Scope,
        definitionParameters: ParametersHolder
    ) =
        SaveNewLessonSessionInteractor(
            coursesRepository = scope.get()
        )
}
