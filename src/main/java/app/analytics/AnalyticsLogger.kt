package app.analytics

/**
 * One analytics destination. AnalyticsManager hands every call on to each logger in its list.
 */
interface AnalyticsLogger {
    fun logException(e: Exception)

    fun setUserId(userId: String)

    fun setCustomKeys(params: Map<String, Any>)

    fun logEvent(event: String, params: Map<String, Any>)
}
