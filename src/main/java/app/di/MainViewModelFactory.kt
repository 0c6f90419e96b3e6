/*
 * Builds an ObRootViewModel by resolving all seventeen of its constructor arguments from the Koin
 * scope, and ignores the call parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.onboarding.viewmodel.ObRootViewModel

/**
 * Each get() takes its type from the matching constructor parameter, so a missing definition for
 * any one of them makes the whole creation fail.
 */
val MainViewModelFactory: (Scope, ParametersHolder) -> ObRootViewModel = { scope, _ ->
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
