/*
 * Koin definition for UpdateActiveSessionsAmountInteractor, which receives the UserRepository
 * singleton registered through UserRepositoryFactory; it resolves nothing else and ignores p2.
 */
package app.di

import app.data.repository.UserRepository
import app.domain.interactors.UpdateActiveSessionsAmountInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateActiveSessionsAmountInteractorDefinition :
        Function2<Scope, ParametersHolder, UpdateActiveSessionsAmountInteractor> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateActiveSessionsAmountInteractor =
            UpdateActiveSessionsAmountInteractor(p1.get<UserRepository>())
}
