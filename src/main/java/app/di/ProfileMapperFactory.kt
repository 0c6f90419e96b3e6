package app.di

import app.domain.interactors.SyncExercisesProgressInteractor

/**
 * Returns a new SyncExercisesProgressInteractor per call from one scope dependency.
 */
val ProfileMapperFactory: (q0.c.c.m.a, q0.c.c.j.a) -> SyncExercisesProgressInteractor =
    { scope, _ ->
        SyncExercisesProgressInteractor(scope.get())
    }
