/*
 * Adapts a flow of possibly null chapter lists into a flow of non-null lists, emitting an empty
 * list wherever upstream emits null.
 */
package app.data.repository

import app.content.model.Chapter

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class BookChaptersFlow(private val upstream: kotlinx.coroutines.flow.Flow<List<Chapter>?>) :
        kotlinx.coroutines.flow.Flow<List<Chapter>> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<Chapter>>) {
        // Each collect starts a fresh collection of upstream and forwards values in order on the
        // collector's coroutine.
        upstream.collect(object : kotlinx.coroutines.flow.FlowCollector<List<Chapter>?> {
            override suspend fun emit(value: List<Chapter>?) {
                collector.emit(value ?: emptyList())
            }
        })
    }
}
