/*
 * Koin definition that builds a UserSyncAction, taking its WorkManager from the given scope by
 * type; the definition parameters are never read.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import androidx.work.WorkManager

import app.domain.interactors.UserSyncAction

object ScoreDefinition : (Scope, ParametersHolder) -> UserSyncAction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserSyncAction {
        return UserSyncAction(
            workManager = scope.get()
        )
    }
}
