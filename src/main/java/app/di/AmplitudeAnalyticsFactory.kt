/*
 * Creates AmplitudeAnalytics from the Android application and the Amplitude key of
 * ApiEnvironment.PROD, and ignores the call parameters.
 */
package app.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import android.app.Application
import app.analytics.AmplitudeAnalytics
import app.core.ApiEnvironment
import app.data.prefs.UserPreferences

/**
 * The key always comes from ApiEnvironment.PROD, whatever the scope holds.
 */
val AmplitudeAnalyticsFactory: (Scope, ParametersHolder) -> AmplitudeAnalytics = { scope, _ ->
    val application: Application = scope.androidApplication()
    // Resolved from the scope, but the value itself is not used.
    scope.get<UserPreferences>()
    AmplitudeAnalytics(application, ApiEnvironment.PROD.amplitudeKey)
}
