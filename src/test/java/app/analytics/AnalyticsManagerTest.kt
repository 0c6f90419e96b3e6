/*
 * Checks AnalyticsManager's consent gate under Robolectric with a plain Application. Before
 * acceptance, events go only into pendingEvents. Once acceptance is given, the loggers are started
 * and the queued events are replayed, with null parameters dropped. When acceptance is already
 * saved in SharedPreferences, the manager starts its loggers and sends events straight away.
 * RecordingLogger records whether init ran and every event it receives.
 */
package app.analytics

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsManagerTest {

    /**
     * Implements both AnalyticsLogger and Initializer so the manager can start it as well as log
     * to it; only init and logEvent keep anything.
     */
    private class RecordingLogger : AnalyticsLogger, Initializer {
        var started = false
        val events = mutableListOf<Pair<String, Map<String, Any>>>()
        override fun init() { started = true }
        override fun logException(e: Exception) = Unit
        override fun setUserId(userId: String) = Unit
        override fun setCustomKeys(params: Map<String, Any>) = Unit
        override fun logEvent(event: String, params: Map<String, Any>) { events += event to params }
    }

    private val application: Application = RuntimeEnvironment.getApplication()

    @Test
    fun eventsWaitUntilAnalyticsIsAcceptedThenAreReplayed() {
        val logger = RecordingLogger()
        val manager = AnalyticsManager(application, listOf(logger), null)

        manager.trackEvent("ob_welcome_load", mapOf("source" to null, "step" to 1))
        assertTrue(logger.events.isEmpty())
        assertEquals(1, manager.pendingEvents.size)

        // What the GDPR screen does on acceptance.
        manager.initialize()
        // Replays the queue in the order it was queued; the list is cleared only after the loop so
        // it is not changed while being iterated.
        manager.pendingEvents.forEach { (name, params) -> manager.sendSimpleEvent(name, params) }
        manager.pendingEvents.clear()

        assertTrue(logger.started)
        // Null parameters are left out for the loggers.
        assertEquals(listOf("ob_welcome_load" to mapOf<String, Any>("step" to 1)), logger.events)
    }

    @Test
    fun anEarlierAcceptanceStartsTheLoggersAtOnce() {
        // commit writes the flag synchronously, so it is saved before the manager below is built
        // and reads it.
        application.getSharedPreferences(AnalyticsManager.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(AnalyticsManager.KEY_ACCEPTED, true).commit()
        val logger = RecordingLogger()
        val session = AppSession()
        val manager = AnalyticsManager(application, listOf(logger, session), "flow_b")

        manager.logEvent("start_session")

        assertTrue(logger.started)
        assertEquals(listOf("start_session" to emptyMap<String, Any>()), logger.events)
        // The AppSession passed among the loggers supplies the session id that the manager
        // reports.
        assertEquals(session.sessionId, manager.sessionId())
        assertEquals("flow_b", manager.analyticsKey.value)
    }
}
