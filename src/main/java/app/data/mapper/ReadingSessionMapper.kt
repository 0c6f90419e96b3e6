/*
 * Turns a daily exercise log row into a DailyExerciseLog; map delegates to toReadingSession.
 */
package app.data.mapper

import app.content.model.DailyExerciseLog
import app.data.entity.DailyExerciseLogEntity
import app.mapper.Mapper
import org.threeten.bp.Duration

class ReadingSessionMapper : Mapper<DailyExerciseLogEntity, DailyExerciseLog> {
    override suspend fun map(entity: DailyExerciseLogEntity): DailyExerciseLog = toReadingSession(entity)

    fun toReadingSession(entity: DailyExerciseLogEntity) = DailyExerciseLog(
        id = entity.id!!,
        date = entity.date,
        readingDuration = entity.readingSeconds
            ?: Duration.ofSeconds(0L),
        wordsTrained = entity.wordsTrained
            ?: 0
    )
}
