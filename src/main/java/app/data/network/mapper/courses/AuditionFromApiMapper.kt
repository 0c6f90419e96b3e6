/*
 * Converts a WordChoiceTask from the API into an Audition exercise, resolving section, content
 * type and status through their fromValue lookups.
 */
package app.data.network.mapper.courses

import app.mapper.Mapper
import api.model.lesson.WordChoiceTask
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType
import app.lesson.exercise.Audition

class AuditionFromApiMapper : Mapper<WordChoiceTask, Audition> {
    override suspend fun map(value: WordChoiceTask): Audition {
        // Only id is copied as is; a null answer phrase becomes an empty string and null word
        // lists become empty lists.
        return Audition(
            id = value.id,
            sectionType = LessonSection2.fromValue(value.section),
            contentType = LessonItemType.fromValue(value.contentType),
            status = CourseStatus.fromValue(value.status),
            answerPhrase = value.answerPhrase.orEmpty(),
            correctWords = value.correctWords.orEmpty(),
            incorrectWords = value.incorrectWords.orEmpty()
        )
    }

}
