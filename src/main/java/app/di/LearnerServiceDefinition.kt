package app.di

import app.data.repository.CoursesRepository
import app.domain.interactors.CoursesRepositoryHolder4

/**
 * Each call wraps the scope's CoursesRepository anew; definition parameters are ignored.
 */
object LearnerServiceDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> CoursesRepositoryHolder4 {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): CoursesRepositoryHolder4 {
        return CoursesRepositoryHolder4(
            scope.a(CoursesRepository::class, null, null)
        )
    }
}
