package app.di

import app.domain.interactors.ChangeEnvironmentInteractor

/**
 * Builds ChangeEnvironmentInteractor from a single scope lookup; call parameters are ignored.
 */
val SessionDataSourceFactory: (q0.c.c.m.a, q0.c.c.j.a) -> ChangeEnvironmentInteractor = { scope, _ ->
    ChangeEnvironmentInteractor(scope.get())
}
