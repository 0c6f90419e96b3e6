package app.di

import app.data.repository.CurrentDateRepository
import app.data.repository.ExercisesRepository
import app.data.repository.UserRepository
import app.domain.interactors.GetDailyGoalProgressInteractor

object StreakDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> GetDailyGoalProgressInteractor {
     /**
      * Expression body returning the interactor directly. It needs UserRepository,
      * ExercisesRepository and CurrentDateRepository, each requested by class and cast.
      */
     override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a) =
        GetDailyGoalProgressInteractor(
            userRepository = scope.a(UserRepository::class, null, null) as UserRepository,
            exercisesRepository = scope.a(ExercisesRepository::class, null, null) as ExercisesRepository,
            currentDateRepository = scope.a(CurrentDateRepository::class, null, null) as CurrentDateRepository
        )
}
