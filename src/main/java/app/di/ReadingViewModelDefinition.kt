/*
 * Koin definition that creates a UserRepositoryConsumer from one dependency resolved out of the
 * scope; caller parameters are not consulted.
 */
package app.di

import app.domain.interactors.UserRepositoryConsumer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReadingViewModelDefinition : (Scope, ParametersHolder) -> UserRepositoryConsumer {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UserRepositoryConsumer {
        return UserRepositoryConsumer(scope.get())
    }
}
