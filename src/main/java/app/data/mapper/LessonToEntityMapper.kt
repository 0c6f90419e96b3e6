/*
 * Flattens a lesson into its stored entity, sending the summary through the injected section
 * mapper and storing the course status as its id.
 */
package app.data.mapper

import app.content.model.Lesson
import app.data.entity.progress.LessonEntity
import app.mapper.Mapper
import app.util.mapSuspend

class LessonToEntityMapper(private val lessonSectionToEntityMapper: LessonSectionToEntityMapper) :
    Mapper<Lesson, LessonEntity> {
    /**
     * The summary goes right after the description here, not in its later position in the Lesson
     * constructor.
     */
    override suspend fun map(input: Lesson) = LessonEntity(
        input.id,
        input.courseId,
        input.title,
        input.description,
        lessonSectionToEntityMapper.mapSuspend(input.summary),
        input.cardImage,
        input.previewImage,
        input.backgroundColor,
        input.status.id,
        input.order,
        input.isPaid
    )
}
