/*
 * Keeps only true values by wrapping the downstream collector. False results are dropped, so only
 * successful matches continue down the chain.
 */
package app.match.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Boolean>.filterTrue(): Flow<Boolean> =
    object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@filterTrue.collect(TrueCollector(collector))
        }
    }

private class TrueCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) downstream.emit(value)
    }
}
