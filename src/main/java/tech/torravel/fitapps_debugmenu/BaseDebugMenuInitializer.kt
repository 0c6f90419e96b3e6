/*
 * Lifecycle observer with empty create and destroy hooks for subclasses to override. It also holds
 * an enabled flag, an optional initial value, a lazily created settings map and a fixed key
 * sequence.
 */
package tech.torravel.fitapps_debugmenu

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

open class BaseDebugMenuInitializer(
  val enabled: Boolean = true,
  private val initialValue: Int? = null
) : LifecycleObserver {

  private val debugSettings = lazy { mutableMapOf<String, Any?>() }
  private val keySequence: List<Int> = listOf(25, 24, 25)

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  open fun onCreate() {
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  open fun onDestroy() {
  }
}
