/*
 * Wraps a Boolean flow so that false values are dropped and true values pass through unchanged;
 * for example, upstream false, true, false yields a single true.
 */
package app.domain.interactors

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class ReaderCloseFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    inner class FilteredCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        // Passes on only true values.
        override suspend fun emit(value: Boolean) {
            if (!value) return
            collector.emit(value)
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a new collection of the upstream and wraps this collector in a fresh
        // FilteredCollector.
        this@ReaderCloseFilterFlow.upstream.collect(FilteredCollector(collector))
    }

}
