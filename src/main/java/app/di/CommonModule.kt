package app.di

import app.availability.AvailabilityChecker
import app.product.model.BillingManager
import app.review.ReviewManager
import base.core.ads.AdManager
import app.update.UpdateManager
import app.pulse.control.PulseController
import learn.english.lango.data.api.TokenProvider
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
        single(definition = NpsManagerDefinition) bind PulseController::class
    }
}
