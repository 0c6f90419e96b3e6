package app.data.network.mapper.courses

import api.model.lesson.WordMapScreen
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType
import app.lesson.exercise.PelteVio
import app.mapper.Mapper

/**
 * Builds a PelteVio exercise from a WordMapScreen; the screen's words become the pairs unchanged,
 * with no filtering or reordering.
 */
class ItemFromApiMapper : Mapper<WordMapScreen, PelteVio> {

    override suspend fun map(screen: WordMapScreen): PelteVio {
        return PelteVio(
            id = screen.id,
            sectionType = LessonSection2.fromValue(value = screen.section),
            contentType = LessonItemType.fromValue(value = screen.contentType),
            status = CourseStatus.fromValue(value = screen.status),
            words = screen.words.orEmpty()
        )
    }
}
