/*
 * Bundles the user and device repositories into one UserAndDeviceRepositories object, resolving
 * each from the scope by its parameter's type.
 */
package app.di

import app.domain.interactors.UserAndDeviceRepositories
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserAndDeviceRepositoriesDefinition :
    Function2<Scope, ParametersHolder, UserAndDeviceRepositories> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UserAndDeviceRepositories {
        return UserAndDeviceRepositories(
            userRepository = scope.get(),
            deviceRepository = scope.get()
        )
    }
}
