package app.util

import kotlinx.coroutines.flow.MutableSharedFlow

/** Hands [value] on without suspending; false (the value dropped) when the buffer is full. */
fun <T> MutableSharedFlow<T>.accept(value: T): Boolean = tryEmit(value)
