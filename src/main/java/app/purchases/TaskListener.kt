package app.purchases

import c0.a.m
import k0.l.a.f.b.b
import k0.m.c.a.c
import k0.m.c.a.f
import k0.m.c.a.j.e

class TaskListener<TResult>(
    val completionSource: m<TResult>,
    val task: f<TResult>) : c<TResult> {

    /**
     * The cast is unchecked: when no exception is set, a task that is not an e throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(completedTask: f<TResult>) {
        when (val exception = task.a()) {
            null -> when ((task as e<TResult>).c) {
                true -> completionSource.v(null)
                else -> completionSource.j(task.b())
            }
            else -> completionSource.j(b.O0(exception))
        }
    }
}
