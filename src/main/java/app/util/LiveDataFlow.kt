/*
 * Turns LiveData into a cold Flow. Each collector adds its own forever observer, which is removed
 * when collection ends.
 */
package app.util

import androidx.lifecycle.LiveData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun <T> LiveData<T>.toFlow() = callbackFlow<T> {
    val observer = LiveDataObserver(this)
    this@toFlow.observeForever(observer)
    awaitClose {
        this@toFlow.removeObserver(observer)
    }
}
