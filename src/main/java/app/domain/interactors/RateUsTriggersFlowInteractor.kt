/*
 * Flow that turns every value from an upstream flow of Int into an
 * AnalyticsEvent.WordsTrainingCompletion, via a private collector that wraps the downstream one.
 */
package app.domain.interactors

import kotlinx.coroutines.InternalCoroutinesApi
import app.content.model.AnalyticsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Триггер оценки приложения по завершении тренировки слов
 *
 */
@OptIn(InternalCoroutinesApi::class)
class RateUsTriggersFlowInteractor constructor(private val upstream: Flow<Int>) : Flow<AnalyticsEvent> {
  override suspend fun collect(collector: FlowCollector<AnalyticsEvent>) {
    // Collection is cold: the upstream is collected anew for each downstream collector, and ends
    // when the upstream ends.
    upstream.collect(RateUsTriggersFlowCollector(collector, this))
  }

  private class RateUsTriggersFlowCollector(
    private val collector: FlowCollector<AnalyticsEvent>,
    interactor: RateUsTriggersFlowInteractor
  ) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
      // The Int value is not inspected, so upstream 5 and upstream 12 each produce one identical
      // event.
      collector.emit(AnalyticsEvent.WordsTrainingCompletion)
    }
  }
}
