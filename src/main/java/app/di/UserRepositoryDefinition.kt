package app.di

import app.data.repository.UserRepository
import app.domain.interactors.ResetPasswordInteractor

/**
 * Each call wraps the scope's UserRepository; the definition parameters are ignored.
 */
object UserRepositoryDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> ResetPasswordInteractor {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): ResetPasswordInteractor {
        return ResetPasswordInteractor(
            scope.a(UserRepository::class, null, null)
        )
    }
}
