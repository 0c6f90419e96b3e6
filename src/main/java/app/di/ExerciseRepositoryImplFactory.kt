package app.di

import app.data.repository.CurrentDateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates CurrentDateRepository from four scope-resolved dependencies: prefs, connectivityChecker,
 * logger and tokenProvider.
 */
internal object ExerciseRepositoryImplFactory : (Scope, ParametersHolder) -> CurrentDateRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CurrentDateRepository(
        prefs = scope.get(),
        connectivityChecker = scope.get(),
        logger = scope.get(),
        tokenProvider = scope.get()
    )

}
