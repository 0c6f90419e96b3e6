/*
 * Maps each upstream value to whether its b_3 field is above 40. Every upstream value yields
 * exactly one boolean, passed through a private collector that wraps the downstream one.
 */
package app.domain.interactors

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class ReadProgressThresholdFlow(
    private val flow: Flow<q0.f.a.b>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>) {
        flow.collect(ReadProgressThresholdCollector(collector))
    }
    private class ReadProgressThresholdCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val progressModel: q0.f.a.b = value as q0.f.a.b
            // The comparison is strict, so a b_3 of 40 emits false and 41 emits true.
            val progressThreshold: Int = 40
            collector.emit(progressModel.b_3 > progressThreshold)
        }
    }
}
