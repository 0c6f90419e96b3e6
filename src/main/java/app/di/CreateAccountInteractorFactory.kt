/*
 * Creates a CreateAccountInteractor around the UserRepository resolved from the given Koin scope;
 * it ignores any parameters, and Koin throws if no UserRepository definition is available.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.repository.UserRepository
import app.domain.interactors.CreateAccountInteractor
import org.koin.core.scope.Scope

object CreateAccountInteractorFactory : (Scope, ParametersHolder) -> CreateAccountInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CreateAccountInteractor {
        return CreateAccountInteractor(
                scope.get<UserRepository>()
        )
    }

}
