package app.di

import app.data.repository.CoursesRepository
import app.domain.interactors.CompleteLessonInteractor

object SessionDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> CompleteLessonInteractor {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): CompleteLessonInteractor {
       // Takes CoursesRepository and the i0.c0.x object, passed as preferenceStore. Both are
       // requested by class and cast.
       return CompleteLessonInteractor(
           coursesRepository = scope.a(CoursesRepository::class, null, null) as CoursesRepository,
           preferenceStore = scope.a(i0.c0.x::class, null, null) as i0.c0.x
       )
    }
}
