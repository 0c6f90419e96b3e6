/*
 * Turns each Int from the upstream flow into a LessonCompletion analytics event; nothing runs
 * until collect is called, and each collection collects upstream again.
 */
package app.domain.interactors

import kotlinx.coroutines.InternalCoroutinesApi
import app.content.model.AnalyticsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

@OptIn(InternalCoroutinesApi::class)
class LessonCompletionTriggerFlow(
    private val upstream: Flow<Int>,
) : Flow<AnalyticsEvent> {

    override suspend fun collect(collector: FlowCollector<AnalyticsEvent>) {
        upstream.collect {
            // The emitted number is ignored, so repeated or equal values each produce one event.
            collector.emit(AnalyticsEvent.LessonCompletion)
        }
    }
}
