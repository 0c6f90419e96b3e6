package app.di

import app.domain.interactors.SystemNotificationsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds SystemNotificationsInteractor from one scope lookup; the argument is positional, so Koin
 * resolves whatever type its first constructor parameter declares.
 */
internal object ExerciseRepositoryFactory2 : (Scope, ParametersHolder) -> SystemNotificationsInteractor {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SystemNotificationsInteractor = SystemNotificationsInteractor(scope.get())
}
