package app.analytics

import android.util.Log

/**
 * Writes every analytics call to logcat under the given tag. Used for the analytics services whose
 * SDK this build does not have, so their calls can still be seen.
 */
abstract class LogcatLogger(private val tag: String) : AnalyticsLogger {
    override fun logException(e: Exception) {
        Log.w(tag, "exception", e)
    }

    override fun setUserId(userId: String) {
        Log.i(tag, "user id: $userId")
    }

    override fun setCustomKeys(params: Map<String, Any>) {
        Log.i(tag, "user properties: $params")
    }

    override fun logEvent(event: String, params: Map<String, Any>) {
        Log.i(tag, "event $event $params")
    }
}
