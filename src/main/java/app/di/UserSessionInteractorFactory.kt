package app.di

import app.data.repository.UserRepository
import app.domain.interactors.UserSessionInteractor
import org.koin.core.scope.Scope

/**
 * Builds a UserSessionInteractor from the scope's UserRepository; takes no parameters.
 */
object UserSessionInteractorFactory : (Scope, q0.c.c.j.a) -> UserSessionInteractor {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): UserSessionInteractor {
		return UserSessionInteractor(
				scope.get<UserRepository>()
		)
	}

}
