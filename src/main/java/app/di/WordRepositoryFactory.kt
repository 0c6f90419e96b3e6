package app.di

import app.domain.interactors.CoursesResetProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves the repository from the scope; definition parameters are not read.
 */
val WordRepositoryFactory: (Scope, DefinitionParameters) -> CoursesResetProvider = { scope, _ ->
    CoursesResetProvider(provideRepository = scope.get())
}
