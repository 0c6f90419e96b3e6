/*
 * Maps a course record from the API into the domain Course, putting empty maps or an empty string
 * in place of a null title, description or image.
 */
package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import api.model.CourseApiModel
import app.content.model.Course
import app.content.model.CourseStatus
import app.content.model.EnglishLevel

class UserProgressFromApiMapper: Mapper<CourseApiModel, Course> {
    /**
     * map only delegates to mapUserProgress, which does not suspend and so can also be called
     * outside a coroutine.
     */
    override suspend fun map(from: CourseApiModel): Course = mapUserProgress(from)

    /**
     * Enum fields go through fromId; every other field is copied unchanged.
     */
    fun mapUserProgress(from: CourseApiModel) : Course {
        return from.run {
            Course(
                id = id,
                title = title ?: hashMapOf(),
                description = description ?: hashMapOf(),
                image = image.orEmpty(),
                englishLevel = EnglishLevel.fromId(englishLevel),
                englishSubLevel = englishSubLevel,
                status = CourseStatus.fromId(status),
                order = order,
                lessonCount = lessonCount,
                isPaid = isPaid
            )
        }
    }
}
