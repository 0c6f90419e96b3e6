package app.di

import app.data.repository.UserRepository
import app.domain.interactors.GetUserInteractor
import org.koin.core.scope.Scope

/**
 * Builds a GetUserInteractor from the scope's UserRepository; takes no parameters.
 */
object GetUserInteractorFactory : (Scope, q0.c.c.j.a) -> GetUserInteractor {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): GetUserInteractor {
		return GetUserInteractor(
				scope.get<UserRepository>()
		)
	}

}
