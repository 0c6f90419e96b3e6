/*
 * Koin factory lambda that builds a CoursesResetProvider, resolving its courses repository from
 * the scope.
 */
package app.di

import app.domain.interactors.CoursesResetProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WordRepositoryFactory: (Scope, ParametersHolder) -> CoursesResetProvider = { scope, _ ->
    CoursesResetProvider(coursesRepository = scope.get())
}
