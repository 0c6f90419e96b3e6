package app.di

import app.data.repository.CoursesRepository
import app.domain.interactors.SaveNewLessonSessionInteractor

object BadgeDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> SaveNewLessonSessionInteractor {

    /**
     * Expression body. CoursesRepository is the only dependency, requested by class and cast.
     */
    override fun invoke(
        scope: q0.c.c.m.a,
        definitionParameters: q0.c.c.j.a
    ) =
        SaveNewLessonSessionInteractor(
            coursesRepository = scope.a(CoursesRepository::class, null, null) as CoursesRepository
        )
}
