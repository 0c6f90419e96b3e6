/*
 * Bridges Android's activity lifecycle callbacks into ActivityTracker's shared state. Each handled
 * callback publishes an ActivityRecord tagged with the matching ActivityState on lifecycleEvents,
 * then runs every listener in the matching queue in insertion order, on the thread that delivered
 * the callback. Only creation and resumption change the tracked current activity. Nothing happens
 * until an instance is registered through Application.registerActivityLifecycleCallbacks.
 */
package app.lifecycle.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.lifecycle.tracker.ActivityTracker.createdListeners
import app.lifecycle.tracker.ActivityTracker.destroyedListeners
import app.lifecycle.tracker.ActivityTracker.lifecycleEvents
import app.lifecycle.tracker.ActivityTracker.pausedListeners
import app.lifecycle.tracker.ActivityTracker.recordActivity
import app.lifecycle.tracker.ActivityTracker.resumedListeners
import app.lifecycle.tracker.ActivityTracker.startedListeners
import app.lifecycle.tracker.ActivityTracker.stoppedListeners

class ActivityLifecycleDispatcher: Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity != null) {
            // Recorded before the event and the listeners, so a creation listener that reads
            // ActivityTracker.currentActivity already sees this activity.
            recordActivity(activity)
            // lifecycleEvents is conflated and keeps only the newest record, so a slow reader can
            // miss states, e.g. CREATE is replaced by START before it reads.
            lifecycleEvents.offer(ActivityRecord(activity, ActivityState.CREATE))
            createdListeners.forEach { it.onActivityCreated(activity) }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity != null) {
            // Destruction leaves the current activity in place; the weak reference yields null
            // only once the activity is collected.
            lifecycleEvents.offer(ActivityRecord(activity, ActivityState.DESTROY))
            destroyedListeners.forEach { it.onActivityDestroyed(activity) }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity != null) {
            lifecycleEvents.offer(ActivityRecord(activity, ActivityState.PAUSE))
            pausedListeners.forEach { it.onActivityPaused(activity) }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity != null) {
            lifecycleEvents.offer(ActivityRecord(activity, ActivityState.RESUME))
            // Unlike creation, the record is published before the current activity changes, so a
            // reader woken by RESUME may still get the previous activity.
            recordActivity(activity)
            resumedListeners.forEach { it.onActivityResumed(activity) }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity != null) {
            lifecycleEvents.offer(ActivityRecord(activity, ActivityState.START))
            startedListeners.forEach { it.onActivityStarted(activity) }
        }
    }

    /**
     * Saving instance state is not tracked: no record is published and no listeners run.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {
        if (activity != null) {
            lifecycleEvents.offer(ActivityRecord(activity, ActivityState.STOP))
            stoppedListeners.forEach { it.onActivityStopped(activity) }
        }
    }
}
