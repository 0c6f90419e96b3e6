/*
 * Wraps the scope's UserRepository in a new GetUserInteractor; the parameters holder is not read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.repository.UserRepository
import app.domain.interactors.GetUserInteractor
import org.koin.core.scope.Scope

object GetUserInteractorFactory : (Scope, ParametersHolder) -> GetUserInteractor {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetUserInteractor {
		return GetUserInteractor(
				scope.get<UserRepository>()
		)
	}

}
