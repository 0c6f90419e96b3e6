/*
 * Converts course progress from the API and passes the course id down, so each lesson progress
 * entry is tied to its course. A null lesson list becomes an empty one.
 */
package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import api.model.CourseProgressApiModel
import app.content.model.CourseProgress

class CourseProgressFromApiMapper(
    private val lessonProgressFromApiMapper: LessonProgressFromApiMapper
) : Mapper<CourseProgressApiModel, CourseProgress> {

    override suspend fun map(from: CourseProgressApiModel): CourseProgress {
        return CourseProgress(
            id = from.id,
            isSelected = from.isSelected,
            lessons = lessonProgressFromApiMapper.mapList(from.lessons.orEmpty(), from.id)
        )
    }
}
