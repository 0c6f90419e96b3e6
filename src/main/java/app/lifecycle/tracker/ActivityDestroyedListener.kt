/*
 * Callback that ActivityLifecycleDispatcher runs after it publishes a DESTROY record.
 */
package app.lifecycle.tracker

import android.app.Activity

fun interface ActivityDestroyedListener {
    fun onActivityDestroyed(activity: Activity)
}
