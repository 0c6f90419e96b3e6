/*
 * Builds a SettingsViewModel for Koin by resolving all six of its constructor arguments from the
 * scope, and ignores the call parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import settings.SettingsViewModel

val ActivityViewModelFactory: (Scope, ParametersHolder) -> SettingsViewModel = { scope, _ ->
    SettingsViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
