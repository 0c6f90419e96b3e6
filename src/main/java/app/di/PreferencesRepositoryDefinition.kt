package app.di

import app.data.repository.ExercisesRepository
import app.domain.interactors.UpdateDailyReadingTimeByInteractor

/**
 * The reading-time interactor is built on ExercisesRepository; the definition parameters are never
 * read.
 */
object PreferencesRepositoryDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> UpdateDailyReadingTimeByInteractor {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): UpdateDailyReadingTimeByInteractor {
        return UpdateDailyReadingTimeByInteractor(
            scope.a(ExercisesRepository::class, null, null)
        )
    }
}
