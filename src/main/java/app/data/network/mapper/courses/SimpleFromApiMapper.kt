/*
 * Maps a blank screen to a StoryLoading item that carries only the id and the section,
 * content-type and status codes resolved through their fromValue lookups; no other screen data is
 * read.
 */
package app.data.network.mapper.courses

import api.model.lesson.BlankScreen
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType
import app.lesson.exercise.StoryLoading
import app.mapper.Mapper

class SimpleFromApiMapper : Mapper<BlankScreen, StoryLoading> {

    override suspend fun map(from: BlankScreen): StoryLoading {
        return StoryLoading(
            id = from.id,
            sectionType = LessonSection2.fromValue(value = from.section),
            contentType = LessonItemType.fromValue(value = from.contentType),
            status = CourseStatus.fromValue(value = from.status)
        )
    }
}
