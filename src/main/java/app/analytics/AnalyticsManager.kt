package app.analytics

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The one analytics entry point: every call is handed on to each logger in [loggers].
 *
 * Until the user has accepted analytics ([KEY_ACCEPTED] in [prefs], stored by the GDPR screen), the
 * loggers are not started and events wait in [pendingEvents]; the GDPR screen then calls
 * [initialize] and replays them with [sendSimpleEvent].
 */
class AnalyticsManager(
    application: Application,
    private val loggers: List<AnalyticsLogger>,
    abTestName: String?
) {
    val prefs: SharedPreferences = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Events logged before analytics was accepted, in the order they came. */
    val pendingEvents = mutableListOf<Pair<String, Map<String, Any?>>>()

    /** The A/B test (onboarding flow) the user is in. */
    val analyticsKey = MutableStateFlow(abTestName)

    var flowName: String?
        get() = analyticsKey.value
        set(value) {
            analyticsKey.value = value
        }

    private var initialized = false

    init {
        if (prefs.getBoolean(KEY_ACCEPTED, false)) initialize()
    }

    /** Starts the loggers that need it; later calls do nothing. */
    fun initialize() {
        if (initialized) return
        initialized = true
        loggers.filterIsInstance<Initializer>().forEach { it.init() }
    }

    fun sessionId(): String? = loggers.filterIsInstance<AppSession>().firstOrNull()?.sessionId

    fun logEvent(eventName: String, params: Map<String, Any?> = emptyMap()) {
        if (!initialized) {
            pendingEvents += eventName to params
            return
        }
        // Loggers take no null values: a null parameter is left out.
        val values = params.filterValues { it != null }.mapValues { it.value!! }
        loggers.forEach { it.logEvent(eventName, values) }
    }

    fun trackEvent(eventName: String, params: Map<String, Any?> = emptyMap()) = logEvent(eventName, params)

    fun track(eventName: String, params: Map<String, Any?> = emptyMap()) = logEvent(eventName, params)

    fun log(eventName: String, params: Map<String, Any?> = emptyMap()) = logEvent(eventName, params)

    fun reportEvent(eventName: String, params: Map<String, Any?> = emptyMap()) = logEvent(eventName, params)

    fun sendSimpleEvent(eventName: String, params: Map<String, Any?> = emptyMap()) = logEvent(eventName, params)

    fun logEmptyProperties(name: String, properties: Map<String, Any?> = emptyMap()) = logEvent(name, properties)

    /** An AppsFlyer event. The AppsFlyer SDK is not part of this build, so it is written to logcat. */
    fun sendAfEvent(type: String, map: Map<String, Any?>) {
        Log.i("AppsFlyer", "event $type $map")
    }

    fun setUserId(userId: String) {
        loggers.forEach { it.setUserId(userId) }
    }

    /** An event-less record of experiment assignments, kept as user properties. */
    fun logEvent(properties: Map<String, Any?>) = setUserProperties(properties)

    fun setUserProperties(properties: Map<String, Any?>) {
        val values = properties.filterValues { it != null }.mapValues { it.value!! }
        loggers.forEach { it.setCustomKeys(values) }
    }

    fun setCurrentUserAttribute(attributes: Map<String, Any?>) = setUserProperties(attributes)

    fun logException(e: Throwable) {
        val exception = e as? Exception ?: Exception(e)
        loggers.forEach { it.logException(exception) }
    }

    companion object {
        const val PREFS_NAME = "analytics"
        const val KEY_ACCEPTED = "pref_licence_accepted"
    }
}
