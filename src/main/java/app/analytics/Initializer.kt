package app.analytics

/**
 * A logger that must be started before it sends anything; AnalyticsManager starts it once the user
 * has accepted analytics.
 */
interface Initializer {
    fun init()
}
