/*
 * Koin definition that builds a UserSessionInteractor, fetching its userRepository from the given
 * scope by the constructor parameter's type; the definition parameters go unused.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.UserRepository
import app.domain.interactors.UserSessionInteractor

object CourseDefinition : (Scope, ParametersHolder) -> UserSessionInteractor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserSessionInteractor {
        return UserSessionInteractor(
            userRepository = scope.get()
        )
    }
}
