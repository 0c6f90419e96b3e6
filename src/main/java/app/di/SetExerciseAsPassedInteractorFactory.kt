/*
 * Builds a SetExerciseAsPassedInteractor whose only dependency is the CoursesRepository resolved
 * from the Koin scope; any parameters passed by the caller are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.repository.CoursesRepository
import app.domain.interactors.SetExerciseAsPassedInteractor
import org.koin.core.scope.Scope

object SetExerciseAsPassedInteractorFactory : (Scope, ParametersHolder) -> SetExerciseAsPassedInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SetExerciseAsPassedInteractor {
        return SetExerciseAsPassedInteractor(
                scope.get<CoursesRepository>()
        )
    }

}
