package app.di

import app.data.repository.UserRepository
import app.domain.interactors.UserSessionInteractor

object CourseDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> UserSessionInteractor {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): UserSessionInteractor {
        // UserRepository is the only dependency. It is requested by class and cast.
        return UserSessionInteractor(
            userRepository = scope.a(UserRepository::class, null, null) as UserRepository
        )
    }
}
