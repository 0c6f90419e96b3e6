package app.di

import app.analytics.ApplicationAnalytics

/**
 * Needs only k0.l.a.f.b.b.E(scope); no other lookups or call parameters are used.
 */
val AnalyticsTrackerFactory: (q0.c.c.m.a, q0.c.c.j.a) -> ApplicationAnalytics = { scope, _ ->
    ApplicationAnalytics(k0.l.a.f.b.b.E(scope))
}
