/*
 * Passes on only the true values from the wrapped Boolean flow. Each collection wraps the
 * downstream collector in a filtering collector, so false emissions are dropped without any
 * signal.
 */
package app.peltevio.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class BooleanFilterFlow(private val originalFlow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        originalFlow.collect(BooleanFilterCollector(collector))
    }

    private class BooleanFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                downstream.emit(value)
            }
        }
    }
}
