/*
 * Builds a CoursesRepositoryHolder4 from one dependency that scope.get() resolves by the type of
 * its constructor parameter; definition parameters go unread.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.CoursesRepository
import app.domain.interactors.CoursesRepositoryHolder4

object LearnerServiceDefinition : (Scope, ParametersHolder) -> CoursesRepositoryHolder4 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoursesRepositoryHolder4 {
        return CoursesRepositoryHolder4(
            scope.get()
        )
    }
}
