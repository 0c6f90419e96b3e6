/*
 * Flattens a domain Course into a CourseEntity row field by field.
 */
package app.data.mapper

import app.content.model.Course
import app.data.entity.progress.CourseEntity
import app.mapper.Mapper

class CourseToEntityMapper: Mapper<Course, CourseEntity> {
    override suspend fun map(course: Course): CourseEntity {
        return CourseEntity(
            id = course.id,
            title = course.title,
            description = course.description,
            image = course.image,
            englishLevel = course.englishLevel.id,
            englishSubLevel = course.englishSubLevel,
            status = course.status.id,
            order = course.order,
            lessonCount = course.lessonCount,
            isPaid = course.isPaid
        )
    }
}
