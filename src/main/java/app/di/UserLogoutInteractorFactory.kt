/*
 * A Koin definition that assembles UserLogoutInteractor from three scope lookups. The
 * UserRepository is resolved by explicit type, while workManager and npsManager take their types
 * from the constructor.
 */
package app.di

import app.data.repository.UserRepository
import app.domain.interactors.UserLogoutInteractor
import app.pulse.control.PulseController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserLogoutInteractorFactory : Function2<Scope, ParametersHolder, UserLogoutInteractor> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UserLogoutInteractor {
        return UserLogoutInteractor(
            userRepository = p1.get<UserRepository>(),
            workManager = p1.get(),
            npsManager = p1.get(),
        )
    }
}
