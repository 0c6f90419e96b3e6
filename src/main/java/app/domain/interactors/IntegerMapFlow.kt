package app.domain.interactors

import app.content.model.DailyExerciseLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntegerMapFlow(private val upstream: Flow<DailyExerciseLog?>) : Flow<Int> {

  override suspend fun collect(collector: FlowCollector<Int>) {
    // A null log emits 0, so collectors always receive a count.
    upstream.collect { collector.emit(it?.wordsTrained ?: 0) }
  }

}
