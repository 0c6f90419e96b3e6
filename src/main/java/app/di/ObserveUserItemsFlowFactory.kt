/*
 * A Koin definition that constructs ObserveUserItemsFlow over the UserRepository resolved from the
 * scope, the same repository type that the logout and purchase-validation factories use.
 */
package app.di

import app.data.repository.UserRepository
import app.domain.interactors.ObserveUserItemsFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ObserveUserItemsFlowFactory : Function2<Scope, ParametersHolder, ObserveUserItemsFlow> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ObserveUserItemsFlow {
        return ObserveUserItemsFlow(
            userRepository = p1.get<UserRepository>(),
        )
    }
}
