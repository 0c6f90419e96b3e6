/*
 * Koin factory lambda that ignores its parameters and builds an ObserveUserFlow from the scope's
 * user repository.
 */
package app.di

import app.domain.interactors.ObserveUserFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ChapterRepositoryFactory: (Scope, ParametersHolder) -> ObserveUserFlow = { scope, _ ->
    ObserveUserFlow(userRepository = scope.get())
}
