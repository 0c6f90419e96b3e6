package app.util

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

/**
 * Runs [predicate] on each value in turn and passes on what the flow it returns emits: the next
 * value waits until that flow has finished (a check with its animation, for example).
 */
@OptIn(FlowPreview::class)
fun <T, R> Flow<T>.filterWith(predicate: suspend (T) -> Flow<R>): Flow<R> = flatMapConcat { predicate(it) }
