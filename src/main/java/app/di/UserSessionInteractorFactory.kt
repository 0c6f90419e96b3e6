/*
 * Creates a UserSessionInteractor over the UserRepository from the Koin scope; no caller
 * parameters are read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.repository.UserRepository
import app.domain.interactors.UserSessionInteractor
import org.koin.core.scope.Scope

object UserSessionInteractorFactory : (Scope, ParametersHolder) -> UserSessionInteractor {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserSessionInteractor {
		return UserSessionInteractor(
				scope.get<UserRepository>()
		)
	}

}
