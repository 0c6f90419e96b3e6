/*
 * Wraps the scope's UserRepository in a new SyncUserInteractor on every call; nothing is read from
 * the parameters holder.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.repository.UserRepository
import app.domain.interactors.SyncUserInteractor
import org.koin.core.scope.Scope

object SyncUserInteractorFactory : (Scope, ParametersHolder) -> SyncUserInteractor {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SyncUserInteractor {
		return SyncUserInteractor(
				scope.get<UserRepository>()
		)
	}

}
