package app.di

import app.domain.interactors.VocabularySyncTrigger

/**
 * Returns a new VocabularySyncTrigger per call from one dependency resolved from the scope.
 */
val NotificationRepositoryFactory: (q0.c.c.m.a, q0.c.c.j.a) -> VocabularySyncTrigger = { scope, _ ->
    VocabularySyncTrigger(scope.get())
}
