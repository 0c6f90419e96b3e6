package app.di

import app.data.repository.CoursesRepository
import app.domain.interactors.CourseRepositoryHolder

/**
 * A new holder over CoursesRepository each call; parameters go unused.
 */
object ProgressRepositoryDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> CourseRepositoryHolder {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): CourseRepositoryHolder {
        return CourseRepositoryHolder(
            scope.a(CoursesRepository::class, null, null)
        )
    }
}
