/*
 * Callback that ActivityLifecycleDispatcher runs after it publishes a PAUSE record.
 */
package app.lifecycle.tracker

import android.app.Activity

fun interface ActivityPausedListener {
    fun onActivityPaused(activity: Activity)
}
