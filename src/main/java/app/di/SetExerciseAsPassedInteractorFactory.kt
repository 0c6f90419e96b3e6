package app.di

import app.data.repository.CoursesRepository
import app.domain.interactors.SetExerciseAsPassedInteractor
import org.koin.core.scope.Scope

/**
 * Builds a SetExerciseAsPassedInteractor from the scope's CoursesRepository; definition parameters
 * are ignored.
 */
object SetExerciseAsPassedInteractorFactory : (Scope, q0.c.c.j.a) -> SetExerciseAsPassedInteractor {
    override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): SetExerciseAsPassedInteractor {
        return SetExerciseAsPassedInteractor(
                scope.get<CoursesRepository>()
        )
    }

}
