package app.di

import app.analytics.AmplitudeAnalytics
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsLogger
import app.analytics.AppSession
import app.analytics.ApplicationAnalytics
import app.analytics.FirebaseLogger
import org.koin.core.module.Module

/**
 * Registers definitions on the given module. Each is keyed by a class with a null qualifier, kind
 * Single, and built by the named definition object.
 */
object ModuleRegistrar : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<AnalyticsManager>(definition = AppConfigDefinition)
        module.single<List<AnalyticsLogger>>(definition = ServiceBundleDefinition)
        module.single<AmplitudeAnalytics>(definition = AmplitudeAnalyticsFactory)
        module.single<ApplicationAnalytics>(definition = AnalyticsTrackerFactory)
        module.single<AppSession>(definition = AppSessionFactory)
        if (!"huawei".equals("google")) {
            return
        }
        module.single<FirebaseLogger>(definition = AudioPlayerFactory)
    }
}
