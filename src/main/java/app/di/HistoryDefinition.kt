package app.di

import app.data.repository.CoursesRepository
import app.data.repository.UserRepository
import app.domain.interactors.CoursesInteractor2

object HistoryDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> CoursesInteractor2 {
    override fun invoke(
        scope: q0.c.c.m.a,
        definitionParameters: q0.c.c.j.a
    ): CoursesInteractor2 {
        // Needs both CoursesRepository and UserRepository. Each is requested and cast separately,
        // so a wrong type for either stops construction.
        return CoursesInteractor2(
            coursesRepository = scope.a(CoursesRepository::class, null, null) as CoursesRepository,
            userRepository = scope.a(UserRepository::class, null, null) as UserRepository
        )
    }
}
