/*
 * Creates a ReadingProgressSyncScheduler with its single constructor dependency resolved from the
 * Koin scope.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.ReadingProgressSyncScheduler

val SettingsRepositoryFactory: (Scope, ParametersHolder) -> ReadingProgressSyncScheduler = { scope, _ ->
    ReadingProgressSyncScheduler(scope.get())
}
