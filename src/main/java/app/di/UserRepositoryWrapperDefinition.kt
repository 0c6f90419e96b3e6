/*
 * Koin definition building UserRepositoryWrapper over the same UserRepository singleton that
 * UserRepositoryHolder and UpdateActiveSessionsAmountInteractor receive; p2 goes unused.
 */
package app.di

import app.data.repository.UserRepository
import app.domain.interactors.UserRepositoryWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserRepositoryWrapperDefinition : Function2<Scope, ParametersHolder, UserRepositoryWrapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UserRepositoryWrapper = UserRepositoryWrapper(
            p1.get<UserRepository>())
}
