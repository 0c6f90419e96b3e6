/*
 * Turns a stored course-progress projection into a domain CourseProgress. It copies id and the
 * selection flag from the course row, then converts each attached lesson-progress entity through
 * the injected lesson mapper.
 */
package app.data.mapper

import app.content.model.CourseProgress
import app.data.model.progress.CourseProgressWithLessonProgressProjection
import app.mapper.Mapper
import app.util.mapSuspend

class CourseProgressFromEntityMapper(
    private val lessonProgressFromEntityMapper: LessonProgressFromEntityMapper
) : Mapper<CourseProgressWithLessonProgressProjection, CourseProgress> {

    override suspend fun map(entity: CourseProgressWithLessonProgressProjection): CourseProgress {
        return CourseProgress(
            id = entity.courseProgress.id,
            isSelected = entity.courseProgress.isSelected,
            lessons = lessonProgressFromEntityMapper.mapSuspend(entity.lessons)
        )
    }
}
