/*
 * Rebuilds a lesson model from its stored entity, sending the summary through the injected section
 * mapper and turning the stored status id back into a course status.
 */
package app.data.mapper

import app.content.model.CourseStatus
import app.content.model.Lesson
import app.data.entity.progress.LessonEntity
import app.mapper.Mapper
import app.util.mapSuspend

class LessonFromEntityMapper(
    private val lessonSectionFromEntityMapper: LessonSectionFromEntityMapper
) : Mapper<LessonEntity, Lesson> {
    /**
     * Arguments are positional, so the summary goes after the background color here, while
     * LessonEntity takes it right after the description.
     */
    override suspend fun map(input: LessonEntity) = Lesson(
        input.id,
        input.courseId,
        input.title,
        input.description,
        input.cardImage,
        input.previewImage,
        input.backgroundColor,
        lessonSectionFromEntityMapper.mapSuspend(input.summary),
        CourseStatus.fromId(input.status),
        input.order,
        input.isPaid
    )
}
