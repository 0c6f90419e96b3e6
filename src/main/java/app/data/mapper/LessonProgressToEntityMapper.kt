/*
 * Flattens lesson progress into its stored row, keeping ids and flags, storing the publish status
 * as its id and leaving exercises out.
 */
package app.data.mapper

import app.content.model.LessonProgress
import app.data.entity.progress.LessonProgressEntity
import app.mapper.Mapper

class LessonProgressToEntityMapper : Mapper<LessonProgress, LessonProgressEntity> {
    override suspend fun map(input: LessonProgress) = LessonProgressEntity(
        input.id,
        input.courseId,
        input.isSelected,
        input.isCompleted,
        input.isSynced,
        input.publishStatus.id
    )
}
