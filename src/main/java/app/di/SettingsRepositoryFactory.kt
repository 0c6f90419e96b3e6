package app.di

import app.domain.interactors.ReadingProgressSyncScheduler

/**
 * Returns a new ReadingProgressSyncScheduler per call; the call parameters are not read.
 */
val SettingsRepositoryFactory: (q0.c.c.m.a, q0.c.c.j.a) -> ReadingProgressSyncScheduler = { scope, _ ->
    ReadingProgressSyncScheduler(scope.get())
}
