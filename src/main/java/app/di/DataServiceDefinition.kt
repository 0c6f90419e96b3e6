/*
 * Creates a GetCourseByIdUpdatableInteractor2 for Koin, giving it the courses and user
 * repositories resolved from the scope.
 */
package app.di

import app.domain.interactors.GetCourseByIdUpdatableInteractor2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataServiceDefinition :
    Function2<Scope, ParametersHolder, GetCourseByIdUpdatableInteractor2> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetCourseByIdUpdatableInteractor2 {
        // Named arguments tie each scope.get() to one parameter, whose declared type picks the
        // definition.
        return GetCourseByIdUpdatableInteractor2(
            coursesRepository = scope.get(),
            userRepository = scope.get()
        )
    }
}
