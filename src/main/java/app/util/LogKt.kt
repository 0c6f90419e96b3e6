package app.util

import android.util.Log

/**
 * Logs an error the caller handles (a failed sync that falls back on cached data).
 */
fun logError(error: Throwable, message: String) {
    Log.e("Lango", message, error)
}
