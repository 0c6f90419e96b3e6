package app.di

import app.data.repository.CoursesRepository
import app.domain.interactors.SelectLessonInteractor

/**
 * Wraps the scope's CoursesRepository in a new interactor; parameters go unused.
 */
object StudyServiceDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> SelectLessonInteractor {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): SelectLessonInteractor {
        return SelectLessonInteractor(
            scope.a(CoursesRepository::class, null, null)
        )
    }
}
