package app.onboarding.grammartest

import app.analytics.AnalyticsManager

/** Logs [eventName] with the one parameter [key] = [value], as a grammar test answer is logged. */
fun sendAnalyticsEvent(key: String, value: String, analyticsManager: AnalyticsManager, eventName: String) =
    analyticsManager.logEvent(eventName, mapOf(key to value))
