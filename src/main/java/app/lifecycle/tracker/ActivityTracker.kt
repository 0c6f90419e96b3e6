/*
 * Process-wide store shared by the lifecycle dispatcher and its clients. It keeps six listener
 * queues, one for each forwarded callback, plus the latest lifecycle record and a weak handle to
 * the most recently created or resumed activity. The queues are concurrent, so listeners can be
 * added or removed from any thread, even while a dispatch is iterating them.
 */
package app.lifecycle.tracker

import android.app.Activity
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

object ActivityTracker {
    val createdListeners = ConcurrentLinkedQueue<ActivityCreatedListener>()
    val resumedListeners = ConcurrentLinkedQueue<ActivityResumedListener>()
    val pausedListeners = ConcurrentLinkedQueue<ActivityPausedListener>()
    val stoppedListeners = ConcurrentLinkedQueue<ActivityStoppedListener>()
    val startedListeners = ConcurrentLinkedQueue<ActivityStartedListener>()
    val destroyedListeners = ConcurrentLinkedQueue<ActivityDestroyedListener>()
    /**
     * Conflated, so it holds only the latest reference; weak, so the tracker never keeps a
     * finished activity alive.
     */
    private val currentActivityRef = ConflatedBroadcastChannel<WeakReference<Activity>>()
    val lifecycleEvents = ConflatedBroadcastChannel<ActivityRecord>()

    /**
     * Null before any activity is recorded and after the recorded activity is garbage collected.
     */
    val currentActivity: Activity?
        get() = currentActivityRef.valueOrNull?.get()

    fun recordActivity(activity: Activity) {
        // Re-resuming the same activity skips the offer, so nothing new is broadcast; a different
        // activity, or one arriving after the old one was collected, replaces it.
        if (!(currentActivity == activity)) {
            currentActivityRef.offer(WeakReference(activity))
        }
    }
}
