package app.di

import app.availability.AvailabilityChecker
import app.product.model.BillingManager
import app.review.ReviewManager
import base.core.ads.AdManager
import app.update.UpdateManager
import app.pulse.control.PulseController
import learn.english.lango.data.api.TokenProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Services shared by the whole app, with each interface bound to its implementation. Each is
 * registered here as its class comes into the build.
 */
object CommonModule {

    val module = module {
        single(definition = AppContextDefinition)
        single(definition = CoroutineDispatcherDefinition) bind AvailabilityChecker::class
        single(definition = HuaweiUpdateManagerFactory) bind UpdateManager::class
        single(definition = EmptyTokenProviderFactory) bind TokenProvider::class
        single(definition = MarketReviewManagerFactory) bind ReviewManager::class
        factory(definition = FlowTimerFactory)
        single { AdManager() }
        single(definition = AnalyticsTrackerDefinition)
        single(definition = ContentCacheDefinition) bind BillingManager::class
        single(definition = ScreenDefinition)
        single { base.utils.NetworkConnectivityChecker(androidContext()) }
        // Today's date, again whenever the day, the clock or the time zone changes.
        single {
            base.utils.CurrentDateObserver(androidContext(), android.content.IntentFilter(android.content.Intent.ACTION_DATE_CHANGED).apply {
                addAction(android.content.Intent.ACTION_TIME_CHANGED)
                addAction(android.content.Intent.ACTION_TIMEZONE_CHANGED)
            })
        }
        single(definition = NpsManagerDefinition) bind PulseController::class
    }
}
