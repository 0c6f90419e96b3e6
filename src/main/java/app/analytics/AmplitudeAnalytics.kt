package app.analytics

import android.app.Application

/**
 * The Amplitude destination. The Amplitude SDK is not part of this build, so its calls are written
 * to logcat (tag "Amplitude"); the API key is kept but never logged.
 */
class AmplitudeAnalytics(
    private val application: Application,
    private val apiKey: String
) : LogcatLogger("Amplitude")
