package app.di

import app.data.repository.UserRepository
import app.domain.interactors.SyncUserInteractor
import org.koin.core.scope.Scope

/**
 * Builds a SyncUserInteractor from the scope's UserRepository; takes no parameters.
 */
object SyncUserInteractorFactory : (Scope, q0.c.c.j.a) -> SyncUserInteractor {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): SyncUserInteractor {
		return SyncUserInteractor(
				scope.get<UserRepository>()
		)
	}

}
