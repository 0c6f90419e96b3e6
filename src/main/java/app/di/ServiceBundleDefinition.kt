/*
 * Assembles the analytics loggers into one list, in a fixed order.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsLogger
import app.analytics.AppSession
import app.analytics.AmplitudeAnalytics as FLogger
import app.analytics.FirebaseLogger
import app.analytics.ApplicationAnalytics as GLogger

internal object ServiceBundleDefinition : Function2<Scope, ParametersHolder, List<AnalyticsLogger>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): List<AnalyticsLogger> {
        // These three are required, so resolution fails if any is missing.
        val gLogger = scope.get<GLogger>()
        val fLogger = scope.get<FLogger>()
        val appSession = scope.get<AppSession>()
        // This logger is optional and left out when it is not registered
        val firebaseLogger = scope.getOrNull<FirebaseLogger>()
        // Entries keep the order gLogger, appSession, fLogger, firebaseLogger, with AppSession
        // counted as an AnalyticsLogger; with no FirebaseLogger registered the list holds three
        // items.
        return listOfNotNull<AnalyticsLogger>(
            gLogger,
            appSession,
            fLogger,
            firebaseLogger
        )
    }
}
