/*
 * Koin definition that creates a CoursesInteractor from one dependency the scope resolves by type;
 * the parameters are unused.
 */
package app.di

import app.domain.interactors.CoursesInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoverDefinition : (Scope, ParametersHolder) -> CoursesInteractor {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CoursesInteractor {
        return CoursesInteractor(scope.get())
    }
}
