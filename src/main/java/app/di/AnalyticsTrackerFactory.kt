package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import app.analytics.ApplicationAnalytics

/**
 * Needs only scope.androidContext(); no other lookups or call parameters are used.
 */
val AnalyticsTrackerFactory: (Scope, ParametersHolder) -> ApplicationAnalytics = { scope, _ ->
    ApplicationAnalytics(scope.androidContext())
}
