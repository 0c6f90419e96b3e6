package app.purchases

import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class TaskListener<TResult>(
    val completionSource: CancellableContinuation<TResult>,
    val task: Task<TResult>) : OnCompleteListener<TResult> {

    /**
     * A cancelled task cancels the waiting coroutine; a failed one resumes it with its exception.
     */
    override fun onComplete(completedTask: Task<TResult>) {
        when (val exception = task.exception) {
            null -> when (task.isCanceled) {
                true -> completionSource.cancel(null)
                else -> completionSource.resumeWith(Result.success(task.result))
            }
            else -> completionSource.resumeWith(Result.failure(exception))
        }
    }
}

/**
 * Suspends until the task completes and returns its result, or throws the task's exception.
 */
suspend fun <TResult> Task<TResult>.await(): TResult =
    suspendCancellableCoroutine { continuation -> addOnCompleteListener(TaskListener(continuation, this)) }
