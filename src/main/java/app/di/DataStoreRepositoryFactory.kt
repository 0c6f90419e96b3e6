/*
 * Creates a SyncExercisesProgressScheduler and hands it the one dependency that the Koin scope
 * resolves for its constructor.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.SyncExercisesProgressScheduler

val DataStoreRepositoryFactory: (Scope, ParametersHolder) -> SyncExercisesProgressScheduler =
    { scope, _ ->
        SyncExercisesProgressScheduler(scope.get())
    }
