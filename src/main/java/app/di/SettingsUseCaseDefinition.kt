/*
 * Koin definition that creates a CoursesRepositoryHolder2, resolving its one constructor argument
 * from the scope; the parameters holder is ignored.
 */
package app.di

import app.domain.interactors.CoursesRepositoryHolder2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsUseCaseDefinition : (Scope, ParametersHolder) -> CoursesRepositoryHolder2 {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CoursesRepositoryHolder2 {
        return CoursesRepositoryHolder2(scope.get())
    }
}
