/*
 * Builds the AnalyticsManager for Koin from the Android application, loggers resolved from the
 * scope and a saved A/B test name taken from UserPreferences.
 */
package app.di

import app.data.prefs.UserPreferences
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsManager

internal object AppConfigDefinition : Function2<Scope, ParametersHolder, AnalyticsManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsManager {
        // Each scope.get() resolves by the constructor parameter's type and fails if nothing
        // matching is registered.
        return AnalyticsManager(
            application = scope.androidApplication(),
            loggers = scope.get(),
            // The stored value is read synchronously while the graph is being built
            abTestName = getSavedAbTestNameOrNull(scope.get<UserPreferences>())
        )
    }
}
