package app.di

import app.domain.interactors.SyncExercisesProgressScheduler

/**
 * Creates a new SyncExercisesProgressScheduler on each call; the call parameters are not read.
 */
val DataStoreRepositoryFactory: (q0.c.c.m.a, q0.c.c.j.a) -> SyncExercisesProgressScheduler =
    { scope, _ ->
        SyncExercisesProgressScheduler(scope.get())
    }
