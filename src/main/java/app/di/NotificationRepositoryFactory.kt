/*
 * Creates a VocabularySyncTrigger with the one dependency resolved from the Koin scope, and
 * ignores the parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.VocabularySyncTrigger

val NotificationRepositoryFactory: (Scope, ParametersHolder) -> VocabularySyncTrigger = { scope, _ ->
    VocabularySyncTrigger(scope.get())
}
