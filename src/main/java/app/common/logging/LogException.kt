package app.common.logging

import android.util.Log
import app.analytics.AnalyticsManager
import org.koin.core.context.GlobalContext

/**
 * Logs a failure that the caller ends on (a background job reporting failure): to the log, and to
 * the analytics loggers' error reports when Koin is running.
 */
fun Throwable.logException(message: String) {
    Log.e("Lango", message, this)
    GlobalContext.getOrNull()?.getOrNull<AnalyticsManager>()?.logException(this)
}
