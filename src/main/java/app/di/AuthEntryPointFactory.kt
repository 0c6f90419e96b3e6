/*
 * Koin definition that builds an AuthViewModel from an entry point supplied by the caller.
 */
package app.di

import app.auth.AuthViewModel
import learn.english.lango.domain.model.AuthEntryPoint
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first parametersOf value must be an AuthEntryPoint.
 */
internal val AuthEntryPointFactory: (Scope, ParametersHolder) -> AuthViewModel = { scope, (entryPoint: AuthEntryPoint) ->
    AuthViewModel(
        entryPoint,
        authScreenWasShown = scope.get()
    )
}
