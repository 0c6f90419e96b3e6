/*
 * Koin definition that builds a ContentRepository, filling its four constructor arguments by type
 * through get() from the scope.
 */
package app.di

import app.data.repository.ContentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ContentRepositoryDefinition: Scope.(ParametersHolder) -> ContentRepository = {
    ContentRepository(
        get(),
        get(),
        get(),
        get(),
    )
}
