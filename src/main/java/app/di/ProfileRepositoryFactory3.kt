/*
 * Koin factory lambda that builds a CourseCatalogProvider, resolving its courses repository from
 * the scope.
 */
package app.di

import app.domain.interactors.CourseCatalogProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProfileRepositoryFactory3: (Scope, ParametersHolder) -> CourseCatalogProvider = { scope, _ ->
    CourseCatalogProvider(coursesRepository = scope.get())
}
