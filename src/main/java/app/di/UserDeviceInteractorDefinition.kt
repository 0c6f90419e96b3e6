package app.di

import androidx.work.WorkManager

import app.data.repository.CurrentDateRepository
import app.data.repository.UserRepository
import app.domain.interactors.UserDeviceInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves both repositories and WorkManager in constructor order; WorkManager must be registered in the scope too.
 */
object UserDeviceInteractorDefinition : Function2<Scope, ParametersHolder, UserDeviceInteractor> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UserDeviceInteractor = UserDeviceInteractor(
            p1.get<UserRepository>(),
            p1.get<CurrentDateRepository>(),
            p1.get<WorkManager>())
}
