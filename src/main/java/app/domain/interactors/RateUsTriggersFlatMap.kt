/*
 * Pipes the daily exercise log observed for a date into a caller-supplied flow collector.
 */
package app.domain.interactors

import app.content.model.DailyExerciseLog
import kotlinx.coroutines.flow.FlowCollector

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class RateUsTriggersFlatMap(
    holder: RateUsTriggersFlowProvider,
) {

    private val db = holder.exercisesRepository.databaseDataSource

    // Forwards every log of the given date into the collector
    suspend operator fun invoke(collector: FlowCollector<DailyExerciseLog?>, date: org.threeten.bp.LocalDate) {
        // collect suspends until the observed flow completes or the caller is cancelled.
        db.observeDailyExerciseLog(date).collect(collector)
    }
}
