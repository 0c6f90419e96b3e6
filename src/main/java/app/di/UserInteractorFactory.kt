package app.di

import app.data.repository.UserRepository
import app.domain.interactors.UserInteractor
import org.koin.core.scope.Scope

/**
 * Builds a UserInteractor from the scope's UserRepository; takes no parameters.
 */
object UserInteractorFactory : (Scope, q0.c.c.j.a) -> UserInteractor {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): UserInteractor {
		return UserInteractor(
				scope.get<UserRepository>()
		)
	}

}
