/*
 * Turns a flow of nullable daily exercise logs into a flow of counts: each log emits its
 * wordsTrained, and a null log emits 0.
 */
package app.domain.interactors

import kotlinx.coroutines.InternalCoroutinesApi
import app.content.model.DailyExerciseLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

@OptIn(InternalCoroutinesApi::class)
class IntegerMapFlow(private val upstream: Flow<DailyExerciseLog?>) : Flow<Int> {

  override suspend fun collect(collector: FlowCollector<Int>) {
    upstream.collect { collector.emit(it?.wordsTrained ?: 0) }
  }

}
