/*
 * Koin definition that passes the UserRepository singleton into a new UserRepositoryHolder on each
 * call; the parameters in p2 are not consulted.
 */
package app.di

import app.data.repository.UserRepository
import app.domain.interactors.UserRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserRepositoryHolderDefinition : Function2<Scope, ParametersHolder, UserRepositoryHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UserRepositoryHolder = UserRepositoryHolder(
            p1.get<UserRepository>())
}
