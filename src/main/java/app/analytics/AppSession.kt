package app.analytics

import java.util.UUID

/**
 * The current app session: one id per process start. It sends nothing anywhere.
 */
class AppSession : AnalyticsLogger {
    val sessionId: String = UUID.randomUUID().toString()

    override fun logException(e: Exception) = Unit

    override fun setUserId(userId: String) = Unit

    override fun setCustomKeys(params: Map<String, Any>) = Unit

    override fun logEvent(event: String, params: Map<String, Any>) = Unit
}
