package app.di

import app.domain.interactors.AuthScreenWasShownInteractor

/**
 * Builds AuthScreenWasShownInteractor from a single scope lookup; call parameters are ignored.
 */
val ProfileDataSourceFactory: (q0.c.c.m.a, q0.c.c.j.a) -> AuthScreenWasShownInteractor = { scope, _ ->
    AuthScreenWasShownInteractor(scope.get())
}
