package app.di

import app.domain.interactors.UserFlagProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Passes the listener resolved by type from the scope; parameters are unused.
 */
internal object UserFlagProviderDefinition :
    Function2<Scope, DefinitionParameters, UserFlagProvider> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserFlagProvider {
        return UserFlagProvider(
            listener = scope.get()
        )
    }
}
