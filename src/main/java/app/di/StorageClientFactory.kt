/*
 * Creates an AnalyticsLogger from the Android application and a fixed false second argument, with
 * no other lookups.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

import app.logging.AnalyticsLogger

val StorageClientFactory: (Scope, ParametersHolder) -> AnalyticsLogger = { scope, _ ->
    AnalyticsLogger(scope.androidApplication(), false)
}
