/*
 * Builds a UserInteractor from the UserRepository found in the Koin scope; the parameters holder
 * is not consulted.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.repository.UserRepository
import app.domain.interactors.UserInteractor
import org.koin.core.scope.Scope

object UserInteractorFactory : (Scope, ParametersHolder) -> UserInteractor {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserInteractor {
		return UserInteractor(
				scope.get<UserRepository>()
		)
	}

}
