/*
 * Callback that ActivityLifecycleDispatcher runs after it publishes a START record.
 */
package app.lifecycle.tracker

import android.app.Activity

fun interface ActivityStartedListener {
    fun onActivityStarted(activity: Activity)
}
