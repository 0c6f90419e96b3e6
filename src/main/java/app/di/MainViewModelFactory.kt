package app.di

import app.onboarding.viewmodel.ObRootViewModel

/**
 * All seventeen constructor arguments come from the scope, each typed by position; call parameters
 * are ignored.
 */
val MainViewModelFactory: (q0.c.c.m.a, q0.c.c.j.a) -> ObRootViewModel = { scope, _ ->
    ObRootViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
