/*
 * Koin definition that builds a CourseCountProvider, fetching its coursesRepository from the given
 * scope by the constructor parameter's type; the definition parameters are not read.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.CoursesRepository
import app.domain.interactors.CourseCountProvider

object ChapterDefinition : (Scope, ParametersHolder) -> CourseCountProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CourseCountProvider {
        return CourseCountProvider(
            coursesRepository = scope.get()
        )
    }
}
