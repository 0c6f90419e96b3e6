// Stand-in for Huawei HMF Tasks (com.huawei.hmf.tasks), which no registry serves: a task that is
// completed once with a result or an exception; its listeners run on the main looper.
package com.huawei.hmf.tasks

import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<TResult> { fun onSuccess(result: TResult) }

fun interface OnFailureListener { fun onFailure(exception: Exception) }

fun interface OnCompleteListener<TResult> { fun onComplete(task: Task<TResult>) }

class Task<TResult> {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<() -> Unit>()
    private var value: TResult? = null

    var isComplete = false
        private set
    var isCanceled = false
        private set
    var exception: Exception? = null
        private set
    val isSuccessful: Boolean get() = isComplete && !isCanceled && exception == null

    val result: TResult
        get() {
            exception?.let { throw RuntimeException(it) }
            check(isComplete) { "Task is not yet complete" }
            @Suppress("UNCHECKED_CAST")
            return value as TResult
        }

    /**
     * Only the plain overload is given here; the library's Task also takes an Activity or an
     * Executor for each listener kind, which this stub lacks.
     */
    fun addOnSuccessListener(listener: OnSuccessListener<TResult>): Task<TResult> =
        whenDone { if (isSuccessful) listener.onSuccess(result) }

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> =
        whenDone { exception?.let(listener::onFailure) }

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> =
        whenDone { listener.onComplete(this) }

    private fun whenDone(action: () -> Unit): Task<TResult> {
        synchronized(this) { if (!isComplete) { listeners += action; return this } }
        handler.post(action)
        return this
    }

    internal fun complete(result: TResult?, error: Exception?, canceled: Boolean = false) {
        val pending = synchronized(this) {
            check(!isComplete) { "Task is already complete" }
            value = result; exception = error; isCanceled = canceled; isComplete = true
            listeners.toList().also { listeners.clear() }
        }
        pending.forEach { handler.post(it) }
    }

    companion object {
        fun <T> forResult(result: T): Task<T> = Task<T>().apply { complete(result, null) }
        fun <T> forException(error: Exception): Task<T> = Task<T>().apply { complete(null, error) }
    }
}
