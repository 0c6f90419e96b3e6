/*
 * Turns a stored course row into a Course. It decodes englishLevel and status from their stored
 * ids and copies the other fields as they are.
 */
package app.data.mapper

import app.content.model.Course
import app.content.model.CourseStatus
import app.content.model.EnglishLevel
import app.data.entity.progress.CourseEntity
import app.mapper.Mapper

class ExerciseFromEntityMapper : Mapper<CourseEntity, Course> {
    override suspend fun map(from: CourseEntity): Course {
        return toDomain(from)
    }

    /**
     * This is a plain function, so code outside a coroutine can map a row directly.
     */
    fun toDomain(entity: CourseEntity): Course {
        return Course(
            id = entity.id,
            title = entity.title,
            description = entity.description,
            englishLevel = EnglishLevel.fromId(entity.englishLevel),
            englishSubLevel = entity.englishSubLevel,
            status = CourseStatus.fromId(entity.status),
            order = entity.order,
            lessonCount = entity.lessonCount,
            isPaid = entity.isPaid,
            image = entity.image
        )
    }
}
