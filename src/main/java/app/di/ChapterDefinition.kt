package app.di

import app.data.repository.CoursesRepository
import app.domain.interactors.CourseCountProvider

object ChapterDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> CourseCountProvider {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): CourseCountProvider {
        // Depends on CoursesRepository only, like BadgeDefinition and SessionDefinition.
        return CourseCountProvider(
            coursesRepository = scope.a(CoursesRepository::class, null, null) as CoursesRepository
        )
    }
}
