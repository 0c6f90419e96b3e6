package app.analytics

import android.content.Context

/**
 * The app's own analytics destination: writes every call to logcat (tag "ApplicationAnalytics").
 */
class ApplicationAnalytics(private val context: Context) : LogcatLogger("ApplicationAnalytics")
