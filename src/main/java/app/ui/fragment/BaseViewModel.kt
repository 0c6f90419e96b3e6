/*
 * Gives view models one main-thread coroutine scope backed by a SupervisorJob, so a failing child
 * does not cancel its siblings, and sends failures to a consumable error stream. runCoroutine is
 * the core launcher, and launch, launchRequest and dispatch only forward a loading flag to it. The
 * subscribe and collect helpers pipe a Flow into a MutableLiveData inside the same scope.
 * onCleared cancels that scope, which stops every job and flow collection started here.
 * handleError is the single overridable hook for errors from both the context exception handler
 * and runCoroutine's catch.
 */
package app.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.utils.ConsumableLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class BaseViewModel : ViewModel() {
    /**
     * Inner so it can call the overridable handleError; it receives Throwables that runCoroutine
     * does not catch, and failures from flows started by launchIn.
     */
    private val errorContext = ExceptionHandler()

    private val job = SupervisorJob()
    protected val scope = CoroutineScope(Dispatchers.Main + job + errorContext)

    /**
     * Consumable so an error is delivered to an observer once, not replayed after a configuration
     * change.
     */
    val errors: ConsumableLiveData<Throwable> = ConsumableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    override fun onCleared() {
        scope.coroutineContext.cancel()
    }

    /**
     * Uses postValue so it can be called from any dispatcher thread.
     */
    open fun handleError(context: CoroutineContext, throwable: Throwable) {
        throwable.printStackTrace()
        errors.postValue(throwable)
    }

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleError(context, exception)
        }
    }

    fun runCoroutine(dispatcher: CoroutineDispatcher = Dispatchers.Main,
                     onError: ((Throwable) -> Boolean)? = null,
                     showLoading: Boolean = false,
                     block: suspend CoroutineScope.() -> Unit): Job {
        // A non-Main dispatcher replaces the scope's Main dispatcher for this coroutine only.
        return scope.launch(dispatcher) {
            try {
                if (showLoading) loading.postValue(true)
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // onError returning false marks the exception as handled; returning true or
                // passing no onError also forwards it to handleError.
                if ((onError == null) || onError.invoke(e))
                    handleError(coroutineContext, e)
            }
            // Runs after the catch, so loading is reset even when block throws a non-cancellation Exception.
            if (showLoading) loading.postValue(false)
        }
    }

    fun launch(showLoading: Boolean = false, block: suspend CoroutineScope.() -> Unit): Job =
        runCoroutine(showLoading = showLoading, block = block)

    fun launchRequest(showProgress: Boolean = false, block: suspend CoroutineScope.() -> Unit): Job =
        runCoroutine(showLoading = showProgress, block = block)

    /**
     * The background flag is passed on as showLoading.
     */
    fun dispatch(background: Boolean = false, block: suspend CoroutineScope.() -> Unit): Job =
        runCoroutine(showLoading = background, block = block)

    /**
     * onEach sits upstream of flowOn(Main), so the value setter runs on the main thread as
     * LiveData requires.
     */
    fun <T> MutableLiveData<T>.subscribeToFlow(flow: Flow<T>) {
        flow.onEach { value = it }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    // Same JVM signature as the extension form above, so it needs its own JVM name.
    @JvmName("subscribeLiveDataToFlow")
    fun <T> subscribeToFlow(liveData: MutableLiveData<T>, flow: Flow<T>) = liveData.subscribeToFlow(flow)

    /**
     * Infix form allows writing liveData subscribeTo flow.
     */
    infix fun <T> MutableLiveData<T>.subscribeTo(flow: Flow<T>) = subscribeToFlow(flow)

    fun <T> collectInto(liveData: MutableLiveData<T>, flow: Flow<T>) = liveData.subscribeToFlow(flow)
}
