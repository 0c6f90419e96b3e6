/*
 * Exercises BaseViewModel's coroutine helpers through a small subclass. The tests cover
 * runCoroutine's loading flag and error reporting, its onError hook, cancellation when the owning
 * ViewModelStore is cleared, and subscribeTo feeding a Flow into LiveData. idle() runs queued
 * main-looper work, after which the LiveData values are checked.
 */
package app.ui.fragment

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    class TestViewModel : BaseViewModel() {
        val numbers = MutableLiveData<Int>()
        /**
         * subscribeTo is used infix: numbers receives each value of a three-value flow.
         */
        fun subscribe() = numbers subscribeTo flowOf(1, 2, 3)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun failingBlockShowsLoadingWhileRunningAndReportsTheError() {
        val viewModel = TestViewModel()
        // An incomplete deferred keeps the block suspended, so the loading state can be observed
        // while it runs.
        val gate = CompletableDeferred<Unit>()
        val failure = IllegalStateException("network")

        viewModel.runCoroutine(showLoading = true) { gate.await() }
        idle()
        assertEquals(true, viewModel.loading.value)

        gate.completeExceptionally(failure)
        idle()
        // The exact thrown instance must arrive in errors, and loading is reset to false after the
        // failure.
        assertSame(failure, viewModel.errors.value)
        assertEquals(false, viewModel.loading.value)
    }

    @Test
    fun onErrorReturningFalseKeepsTheErrorFromErrors() {
        val viewModel = TestViewModel()
        var handled: Throwable? = null

        // The handler still receives the exception; returning false is what keeps errors empty in
        // the assertion below.
        viewModel.runCoroutine(onError = { handled = it; false }) { throw IllegalArgumentException() }
        idle()

        assertTrue(handled is IllegalArgumentException)
        assertNull(viewModel.errors.value)
    }

    @Test
    fun clearingTheViewModelCancelsItsCoroutines() {
        // Created through a ViewModelProvider, so that store.clear() runs the view model's
        // clearing path, which a plain constructor call would not tie to any store.
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())
            .get(TestViewModel::class.java)
        val gate = CompletableDeferred<Unit>()
        var finished = false

        val job = viewModel.runCoroutine { gate.await(); finished = true }
        idle()
        store.clear()
        gate.complete(Unit)
        idle()

        // Completing the gate after the store is cleared must not resume the block: the job is
        // cancelled and finished stays false.
        assertTrue(job.isCancelled)
        assertFalse(finished)
    }

    @Test
    fun subscribeToPutsEveryFlowValueIntoTheLiveData() {
        val viewModel = TestViewModel()
        val seen = mutableListOf<Int>()
        viewModel.numbers.observeForever { seen += it }

        viewModel.subscribe()
        idle()

        // All three values are observed, in emission order, none merged away.
        assertEquals(listOf(1, 2, 3), seen)
    }
}
