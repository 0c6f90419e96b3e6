/*
 * Forwards upstream DailyExerciseLogEntity values as DailyExerciseLog values. It converts each one
 * through toReadingSession on the owner's dailyExerciseLogFromEntityMapper.
 */
package app.data.database.datasource

import app.content.model.DailyExerciseLog
import app.data.entity.DailyExerciseLogEntity
import kotlinx.coroutines.flow.FlowCollector

internal class DailyExerciseLogCollector(
    private val collector: FlowCollector<DailyExerciseLog?>,
    private val flow: DailyExerciseLogFlow,
) : FlowCollector<DailyExerciseLogEntity?> {
    override suspend fun emit(entity: DailyExerciseLogEntity?) {
        collector.emit(
            entity?.let {
                // This runs only for non-null entities; a null entity goes downstream as null
                // without the mapper being called.
                flow.owner.dailyExerciseLogFromEntityMapper.toReadingSession(
                    it
                )
            }
        )
    }
}
