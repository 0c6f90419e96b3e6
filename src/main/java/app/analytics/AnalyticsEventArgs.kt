package app.analytics

/** [AnalyticsManager.logEvent] under the argument names some view models pass. */
fun AnalyticsManager.logEvent(event: String, dataset: Map<String, Any?>) = logEvent(event, dataset)
