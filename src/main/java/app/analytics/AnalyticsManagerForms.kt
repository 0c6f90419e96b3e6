package app.analytics

import android.os.Bundle

/** The other forms in which the screens hand an event to [AnalyticsManager.logEvent]. */
fun <T> AnalyticsManager.logEvent(eventName: String, params: Map<String, Any?>) = logEvent(eventName, params)

fun AnalyticsManager.logEvent(eventName: String, params: Bundle) =
    logEvent(eventName, params.keySet().associateWith { params.get(it) })

fun AnalyticsManager.logEvent(eventName: String, params: Array<Pair<String, Any?>>) = logEvent(eventName, params.toMap())

fun AnalyticsManager.trackScreen(screenName: String, params: Map<String, Any?>) = logEvent(screenName, params)
