/*
 * Koin definition that builds a CoursesInteractor2 from two dependencies, coursesRepository and
 * userRepository, each fetched from the given scope by its constructor parameter's type; the
 * definition parameters are unused.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.CoursesRepository
import app.data.repository.UserRepository
import app.domain.interactors.CoursesInteractor2

object HistoryDefinition : (Scope, ParametersHolder) -> CoursesInteractor2 {
    override fun invoke(
        scope: Scope,
        definitionParameters: ParametersHolder
    ): CoursesInteractor2 {
        return CoursesInteractor2(
            coursesRepository = scope.get(),
            userRepository = scope.get()
        )
    }
}
