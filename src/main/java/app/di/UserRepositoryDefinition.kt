/*
 * Builds a ResetPasswordInteractor from one dependency that scope.get() resolves by the type of
 * its constructor parameter; parameters are ignored.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.UserRepository
import app.domain.interactors.ResetPasswordInteractor

object UserRepositoryDefinition : (Scope, ParametersHolder) -> ResetPasswordInteractor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResetPasswordInteractor {
        return ResetPasswordInteractor(
            scope.get()
        )
    }
}
