/*
 * Creates a SyncExercisesProgressInteractor for Koin, resolving its one constructor argument from
 * the scope and ignoring the parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.SyncExercisesProgressInteractor

val ProfileMapperFactory: (Scope, ParametersHolder) -> SyncExercisesProgressInteractor =
    { scope, _ ->
        SyncExercisesProgressInteractor(scope.get())
    }
