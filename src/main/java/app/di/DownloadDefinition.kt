/*
 * Koin definition that builds a SyncPushTokenInteractor from two scope lookups, each resolved by
 * the type of the constructor parameter it fills.
 */
package app.di

import app.domain.interactors.SyncPushTokenInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadDefinition : (Scope, ParametersHolder) -> SyncPushTokenInteractor {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SyncPushTokenInteractor {
        return SyncPushTokenInteractor(scope.get(), scope.get())
    }
}
