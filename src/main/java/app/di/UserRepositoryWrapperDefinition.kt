package app.di

import app.data.repository.UserRepository
import app.domain.interactors.UserRepositoryWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Another holder of the shared UserRepository singleton, like UserRepositoryHolder.
 */
object UserRepositoryWrapperDefinition : Function2<Scope, DefinitionParameters, UserRepositoryWrapper> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserRepositoryWrapper = UserRepositoryWrapper(
            p1.get<UserRepository>())
}
