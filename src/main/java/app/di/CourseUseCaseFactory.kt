/*
 * Builds CoursesRepositoryHolder3 for Koin, looking up its courses repository in the scope each
 * time it is invoked.
 */
package app.di

import app.domain.interactors.CoursesRepositoryHolder3
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CourseUseCaseFactory : (Scope, ParametersHolder) -> CoursesRepositoryHolder3 {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CoursesRepositoryHolder3 =
        CoursesRepositoryHolder3(coursesRepository = scope.get())
}
