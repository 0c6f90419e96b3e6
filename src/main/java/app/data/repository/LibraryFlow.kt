/*
 * Turns a flow of nullable content lists into a flow of non-null lists, replacing each null
 * emission with an empty list.
 */
package app.data.repository

import app.content.model.Content

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class LibraryFlow(private val upstream: kotlinx.coroutines.flow.Flow<List<Content>?>) :
        kotlinx.coroutines.flow.Flow<List<Content>> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<Content>>) {
        upstream.collect(object : kotlinx.coroutines.flow.FlowCollector<List<Content>?> {
            override suspend fun emit(value: List<Content>?) {
                // Emit suspends until the downstream collector accepts the list, which holds
                // upstream back meanwhile.
                collector.emit(value ?: emptyList())
            }
        })
    }
}
