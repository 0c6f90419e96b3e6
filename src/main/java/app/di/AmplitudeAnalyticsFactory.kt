package app.di

import android.app.Application
import app.analytics.AmplitudeAnalytics
import app.core.ApiEnvironment
import app.data.prefs.UserPreferences

/**
 * The Amplitude key is always ApiEnvironment.PROD's, never taken from the call parameters.
 */
val AmplitudeAnalyticsFactory: (q0.c.c.m.a, q0.c.c.j.a) -> AmplitudeAnalytics = { scope, _ ->
    val application: Application = k0.l.a.f.b.b.E(scope)
    // Resolved from the scope, but the value itself is not used.
    scope.get<UserPreferences>()
    AmplitudeAnalytics(application, ApiEnvironment.PROD.amplitudeKey)
}
