/*
 * Sends events, user ids and properties to Firebase Analytics and exceptions to Crashlytics; until
 * init runs, analytics is null, so Analytics calls do nothing.
 */
package app.analytics

import android.app.Application

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseLogger(private val application: Application) : AnalyticsLogger, Initializer {
    private var analytics: FirebaseAnalytics? = null

    override fun logException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    override fun setUserId(userId: String) {
        analytics?.setUserId(userId)
        // Crashlytics comes from getInstance, so this runs even before init.
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    override fun setCustomKeys(params: Map<String, Any>) {
        params.forEach {
            // Values are stored as their toString text, e.g. 3 becomes "3".
            analytics?.setUserProperty(it.key, it.value.toString())
        }
    }

    override fun logEvent(event: String, params: Map<String, Any>) {
        // bundleOf throws on value types a Bundle cannot hold.
        val bundle = bundleOf(*params.toList().toTypedArray())
        analytics?.logEvent(event, bundle)
    }

    override fun init() {
        analytics = FirebaseAnalytics.getInstance(application)
        analytics?.setAnalyticsCollectionEnabled(true)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
