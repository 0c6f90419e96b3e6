/*
 * Callback that ActivityLifecycleDispatcher runs after it publishes a STOP record.
 */
package app.lifecycle.tracker

import android.app.Activity

fun interface ActivityStoppedListener {
    fun onActivityStopped(activity: Activity)
}
