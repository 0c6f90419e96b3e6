package app.home.overview

import app.content.model.AnalyticsEvent

/**
 * Passes the event's key to npsManager.playTrack and suspends until that call returns.
 */
suspend fun OverviewViewModel.trackRateUsTrigger(item: AnalyticsEvent) {
    npsManager.playTrack(item.key)
}
