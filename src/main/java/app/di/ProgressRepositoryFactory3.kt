/*
 * Koin factory lambda that builds a ContentRepositoryHolder, resolving its content repository from
 * the scope.
 */
package app.di

import app.domain.interactors.ContentRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProgressRepositoryFactory3: (Scope, ParametersHolder) -> ContentRepositoryHolder = { scope, _ ->
    ContentRepositoryHolder(contentRepository = scope.get())
}
