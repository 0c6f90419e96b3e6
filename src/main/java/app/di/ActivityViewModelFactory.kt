package app.di

import settings.SettingsViewModel

/**
 * Six scope lookups, each typed by its constructor parameter; call parameters are ignored.
 */
val ActivityViewModelFactory: (q0.c.c.m.a, q0.c.c.j.a) -> SettingsViewModel = { scope, _ ->
    SettingsViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
