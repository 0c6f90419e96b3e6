/*
 * Builds ObRepository for Koin from two scope lookups, the preferences data source and the network
 * data source, each needing a registration.
 */
package app.di

import app.data.repository.ObRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgressSyncFactory : (Scope, ParametersHolder) -> ObRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ObRepository(
        prefsDataSource = scope.get(),
        networkDataSource = scope.get()
    )
}
