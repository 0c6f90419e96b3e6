package app.di

import app.domain.interactors.ContentRepositoryHolder2

/**
 * Returns a new ContentRepositoryHolder2 per call around one dependency resolved from the scope.
 */
val ReminderRepositoryFactory: (q0.c.c.m.a, q0.c.c.j.a) -> ContentRepositoryHolder2 = { scope, _ ->
    ContentRepositoryHolder2(scope.get())
}
