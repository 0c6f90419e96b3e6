package app.di

import app.logging.AnalyticsLogger

/**
 * The second constructor argument is always false; only the first comes from the scope.
 */
val StorageClientFactory: (q0.c.c.m.a, q0.c.c.j.a) -> AnalyticsLogger = { scope, _ ->
    AnalyticsLogger(k0.l.a.f.b.b.E(scope), false)
}
