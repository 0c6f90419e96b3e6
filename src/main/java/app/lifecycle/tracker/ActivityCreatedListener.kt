/*
 * Callback that ActivityLifecycleDispatcher runs with each newly created activity.
 */
package app.lifecycle.tracker

import android.app.Activity

fun interface ActivityCreatedListener {
    fun onActivityCreated(activity: Activity)
}
