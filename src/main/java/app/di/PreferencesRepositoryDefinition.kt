/*
 * Builds an UpdateDailyReadingTimeByInteractor from the single dependency that scope.get()
 * resolves by the type of its constructor parameter, ignoring definition parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.ExercisesRepository
import app.domain.interactors.UpdateDailyReadingTimeByInteractor

object PreferencesRepositoryDefinition : (Scope, ParametersHolder) -> UpdateDailyReadingTimeByInteractor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateDailyReadingTimeByInteractor {
        return UpdateDailyReadingTimeByInteractor(
            scope.get()
        )
    }
}
