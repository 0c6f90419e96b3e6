/*
 * A Koin definition that constructs ValidatePurchaseInteractor with the UserRepository resolved
 * from the scope; if no UserRepository is registered, this resolution throws.
 */
package app.di

import app.data.repository.UserRepository
import app.domain.interactors.ValidatePurchaseInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ValidatePurchaseInteractorFactory : Function2<Scope, ParametersHolder, ValidatePurchaseInteractor> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ValidatePurchaseInteractor {
        return ValidatePurchaseInteractor(
            userRepository = p1.get<UserRepository>(),
        )
    }
}
