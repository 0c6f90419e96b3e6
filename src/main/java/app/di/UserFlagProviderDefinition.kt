/*
 * Builds a UserFlagProvider for Koin on top of the user repository resolved from the scope; lookup
 * parameters go unused.
 */
package app.di

import app.domain.interactors.UserFlagProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserFlagProviderDefinition :
    Function2<Scope, ParametersHolder, UserFlagProvider> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UserFlagProvider {
        return UserFlagProvider(
            userRepository = scope.get()
        )
    }
}
