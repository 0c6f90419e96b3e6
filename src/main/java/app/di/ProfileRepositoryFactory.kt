package app.di

import app.domain.interactors.UserRepositoryHolder2

/**
 * Each call returns a new UserRepositoryHolder2 wrapping one dependency resolved from the scope.
 */
val ProfileRepositoryFactory: (q0.c.c.m.a, q0.c.c.j.a) -> UserRepositoryHolder2 = { scope, _ ->
    UserRepositoryHolder2(scope.get())
}
