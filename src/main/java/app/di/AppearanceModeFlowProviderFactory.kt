package app.di

import app.data.repository.UserRepository
import app.domain.interactors.AppearanceModeFlowProvider
import org.koin.core.scope.Scope

/**
 * Builds an AppearanceModeFlowProvider from the scope's UserRepository; takes no parameters.
 */
object AppearanceModeFlowProviderFactory : (Scope, q0.c.c.j.a) -> AppearanceModeFlowProvider {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): AppearanceModeFlowProvider {
		return AppearanceModeFlowProvider(
				scope.get<UserRepository>()
		)
	}

}
