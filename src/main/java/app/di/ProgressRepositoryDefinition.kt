/*
 * Builds a CourseRepositoryHolder from one dependency that scope.get() resolves by the type of its
 * constructor parameter; definition parameters go unused.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.CoursesRepository
import app.domain.interactors.CourseRepositoryHolder

object ProgressRepositoryDefinition : (Scope, ParametersHolder) -> CourseRepositoryHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CourseRepositoryHolder {
        return CourseRepositoryHolder(
            scope.get()
        )
    }
}
