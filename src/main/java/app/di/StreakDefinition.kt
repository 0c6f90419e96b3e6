/*
 * Koin definition that builds a GetDailyGoalProgressInteractor from userRepository,
 * exercisesRepository and deviceRepository, each fetched from the scope by its constructor
 * parameter's type; the expression body leaves the return type inferred from the constructor call.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.CurrentDateRepository
import app.data.repository.ExercisesRepository
import app.data.repository.UserRepository
import app.domain.interactors.GetDailyGoalProgressInteractor

object StreakDefinition : (Scope, ParametersHolder) -> GetDailyGoalProgressInteractor {
     override fun invoke(scope: Scope, parameters: ParametersHolder) =
        GetDailyGoalProgressInteractor(
            userRepository = scope.get(),
            exercisesRepository = scope.get(),
            deviceRepository = scope.get()
        )
}
