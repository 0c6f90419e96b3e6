/*
 * Turns every upstream boolean into one AnalyticsEvent.ReaderClose, so each emission upstream
 * produces exactly one event downstream.
 */
package app.domain.interactors

import kotlinx.coroutines.InternalCoroutinesApi
import app.content.model.AnalyticsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class ReaderCloseEventsFlow(
    private val flow: Flow<Boolean>
) : Flow<AnalyticsEvent> {
    override suspend fun collect(
        collector: FlowCollector<AnalyticsEvent>) {
        flow.collect(ReaderCloseEventsCollector(collector))
    }
    private class ReaderCloseEventsCollector(
        private val collector: FlowCollector<AnalyticsEvent>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            (value as Boolean)
            collector.emit(AnalyticsEvent.ReaderClose)
        }
    }
}
