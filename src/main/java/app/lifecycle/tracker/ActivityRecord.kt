/*
 * Pairs a lifecycle state with a weak reference to the activity and its toString text, so holding
 * a record does not keep the activity reachable.
 */
package app.lifecycle.tracker

import android.app.Activity
import java.lang.ref.WeakReference

class ActivityRecord(
        activity: Activity,
        private val state: ActivityState) {
    /**
     * Captured at construction, so the text outlives the activity.
     */
    private val activityName = activity.toString()
    val activity: WeakReference<Activity>

    init {
        this.activity = WeakReference(activity)
    }
}
