/*
 * Flattens an exercise progress model into its storage entity, replacing the section, screen type
 * and publish status objects with their ids.
 */
package app.data.mapper

import app.content.model.ExerciseProgress
import app.mapper.Mapper
import app.data.entity.progress.ExerciseProgressEntity

class ExerciseToEntityMapper : Mapper<ExerciseProgress, ExerciseProgressEntity> {
    override suspend fun map(input: ExerciseProgress) = ExerciseProgressEntity(
        input.id,
        input.lessonId,
        input.section.id,
        input.isPassed,
        input.screenType.id,
        input.publishStatus.id
    )
}
