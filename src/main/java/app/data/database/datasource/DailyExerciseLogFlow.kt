/*
 * Wraps a DailyExerciseLogEntity flow as a Flow of DailyExerciseLog. Collection is handed to
 * upstream with a DailyExerciseLogCollector, which reads owner to find the entity mapper.
 */
package app.data.database.datasource

import app.content.model.DailyExerciseLog
import app.data.entity.DailyExerciseLogEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
internal class DailyExerciseLogFlow(
    private val upstream: Flow<DailyExerciseLogEntity?>,
    val owner: DatabaseDataSourceImpl,
) : Flow<DailyExerciseLog?> {
    override suspend fun collect(collector: FlowCollector<DailyExerciseLog?>) {
        upstream.collect(DailyExerciseLogCollector(collector, this))
    }
}
