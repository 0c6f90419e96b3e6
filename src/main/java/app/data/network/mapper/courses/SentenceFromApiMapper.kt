/*
 * Maps a highlight screen to a TrueOrFalse exercise, carrying over the task phrase and correctness
 * flag and parsing the highlight marks into integer pairs.
 */
package app.data.network.mapper.courses

import api.model.lesson.HighlightScreen
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType
import app.lesson.exercise.TrueOrFalse
import app.mapper.Mapper

class SentenceFromApiMapper : Mapper<HighlightScreen, TrueOrFalse> {

    override suspend fun map(screen: HighlightScreen): TrueOrFalse {
        return TrueOrFalse(
            id = screen.id,
            sectionType = LessonSection2.fromValue(value = screen.section),
            contentType = LessonItemType.fromValue(value = screen.contentType),
            status = CourseStatus.fromValue(value = screen.status),
            taskPhrase = screen.taskPhrase.orEmpty(),
            isCorrect = screen.correct,
            // Each mark is "start;end"; blank or malformed entries are skipped
            highlightCoordinates = buildList {
                // Example: ["3;7", " ", "1;2;3"] yields [(3, 7)], because the blank entry and the
                // three-part entry are dropped; a null list yields an empty one.
                screen.highlightCoordinates.orEmpty().forEach { item ->
                    if (item.isNotBlank()) {
                        val parts = item.split(";")
                        if (parts.size == 2) {
                            // Each of the two parts must parse as an Int; toInt throws
                            // NumberFormatException otherwise, which ends the map call.
                            add(parts[0].toInt() to parts[1].toInt())
                        }
                    }
                }
            }
        )
    }
}
