package app.di

import app.domain.interactors.ContentRepositoryHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves the repository from the scope; definition parameters are not read.
 */
val ProgressRepositoryFactory3: (Scope, DefinitionParameters) -> ContentRepositoryHolder = { scope, _ ->
    ContentRepositoryHolder(provideRepository = scope.get())
}
