/*
 * Builds an AppearanceModeFlowProvider by resolving the UserRepository from the Koin scope; the
 * parameters holder goes unread, so callers need pass nothing.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.repository.UserRepository
import app.domain.interactors.AppearanceModeFlowProvider
import org.koin.core.scope.Scope

object AppearanceModeFlowProviderFactory : (Scope, ParametersHolder) -> AppearanceModeFlowProvider {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppearanceModeFlowProvider {
		return AppearanceModeFlowProvider(
				scope.get<UserRepository>()
		)
	}

}
