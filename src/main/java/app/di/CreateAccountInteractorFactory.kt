package app.di

import app.data.repository.UserRepository
import app.domain.interactors.CreateAccountInteractor
import org.koin.core.scope.Scope

/**
 * Builds a CreateAccountInteractor from the scope's UserRepository; definition parameters are
 * ignored.
 */
object CreateAccountInteractorFactory : (Scope, q0.c.c.j.a) -> CreateAccountInteractor {
    override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): CreateAccountInteractor {
        return CreateAccountInteractor(
                scope.get<UserRepository>()
        )
    }

}
