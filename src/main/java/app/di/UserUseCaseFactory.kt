/*
 * Builds ClearSessionInteractor for Koin, resolving the user repository it acts on from the scope
 * each time it is invoked.
 */
package app.di

import app.domain.interactors.ClearSessionInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserUseCaseFactory : (Scope, ParametersHolder) -> ClearSessionInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ClearSessionInteractor =
        ClearSessionInteractor(userRepository = scope.get())
}
