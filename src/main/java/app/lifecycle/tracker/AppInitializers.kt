/*
 * Shared, thread-safe queue of lambdas with Application as receiver, kept in insertion order.
 */
package app.lifecycle.tracker

import android.app.Application
import java.util.concurrent.ConcurrentLinkedQueue

@Suppress("unused")
object AppInitializers {
    val appInitializers = ConcurrentLinkedQueue<Application.() -> Unit>()
}
