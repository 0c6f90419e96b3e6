/*
 * Koin definition for UpdateUserAfterObInteractor, resolving UserRepository then ObRepository,
 * both singletons from AppModuleDefinitions, so it shares them with the other interactors; p2 is
 * unused.
 */
package app.di

import app.data.repository.ObRepository
import app.data.repository.UserRepository
import app.domain.interactors.UpdateUserAfterObInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateUserAfterObInteractorDefinition : Function2<Scope, ParametersHolder, UpdateUserAfterObInteractor> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateUserAfterObInteractor = UpdateUserAfterObInteractor(
            p1.get<UserRepository>(),
            p1.get<ObRepository>())
}
