/*
 * Exposes a view's clicks as a Flow. Collecting replaces any click listener already set, and
 * closing sets the listener to null.
 */
package app.util

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun View.clicks() = callbackFlow<View> {
    this@clicks.setOnClickListener(ViewClickObserver(this))
    awaitClose {
        this@clicks.setOnClickListener(null)
    }
}
