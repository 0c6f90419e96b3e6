package app.di

import app.data.repository.CurrentDateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CurrentDateRepository for Koin from four scope lookups: preferences data source, network
 * connectivity checker, current date observer and push token provider, each needing a
 * registration.
 */
internal object ExerciseRepositoryImplFactory : (Scope, ParametersHolder) -> CurrentDateRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CurrentDateRepository(
        prefsDataSource = scope.get(),
        networkConnectivityChecker = scope.get(),
        currentDateObserver = scope.get(),
        pushTokenProvider = scope.get()
    )

}
