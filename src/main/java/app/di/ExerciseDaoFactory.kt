/*
 * Builds GetCurrentWeekDaysWithWordsTrainingsInteractor for Koin, resolving the exercises
 * repository it reads from the scope each time it is invoked.
 */
package app.di

import app.domain.interactors.GetCurrentWeekDaysWithWordsTrainingsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExerciseDaoFactory : (Scope, ParametersHolder) -> GetCurrentWeekDaysWithWordsTrainingsInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetCurrentWeekDaysWithWordsTrainingsInteractor =
        GetCurrentWeekDaysWithWordsTrainingsInteractor(exercisesRepository = scope.get())
}
