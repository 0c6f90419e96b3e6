/*
 * Checks that ConsumableLiveData delivers each value once. The observer present at setValue gets
 * it, a later observer gets no replay, and the next value is again delivered to a single observer.
 */
package base.utils

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsumableLiveDataTest {

    private class ResumedOwner : LifecycleOwner {
        /**
         * Moved straight to RESUMED, so observers count as active and setValue reaches them at
         * once on the calling thread.
         */
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun eachValueIsDeliveredOnlyOnce() {
        val liveData = ConsumableLiveData<String>()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        liveData.observe(ResumedOwner()) { first += it }

        liveData.setValue("error")
        // An observer that comes later (e.g. after a configuration change) gets no replay.
        liveData.observe(ResumedOwner()) { second += it }
        assertEquals(listOf("error"), first)
        assertEquals(emptyList<String>(), second)

        // A new value is delivered again, to one observer only.
        liveData.setValue("next")
        // Dropping the first delivered value leaves only what "next" produced. A single "next"
        // across both lists means exactly one observer got it, without asserting which one.
        assertEquals(listOf("next"), (first + second).drop(1))
    }
}
