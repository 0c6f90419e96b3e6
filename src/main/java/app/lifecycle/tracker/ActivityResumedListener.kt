/*
 * Callback that ActivityLifecycleDispatcher runs after it publishes RESUME and records the
 * activity as current.
 */
package app.lifecycle.tracker

import android.app.Activity

fun interface ActivityResumedListener {
    fun onActivityResumed(activity: Activity)
}
