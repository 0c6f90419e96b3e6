/*
 * Koin definition that creates a CurrentUserProvider, resolving its single constructor dependency
 * from the scope and ignoring the parameters.
 */
package app.di

import app.domain.interactors.CurrentUserProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImportDefinition : (Scope, ParametersHolder) -> CurrentUserProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): CurrentUserProvider {
        return CurrentUserProvider(scope.get())
    }
}
