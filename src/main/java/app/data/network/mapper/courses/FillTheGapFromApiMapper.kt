/*
 * Converts a GapFillTask from the API into a FillTheGap exercise, resolving section, content type
 * and status through fromValue and replacing null strings and lists with empty ones.
 */
package app.data.network.mapper.courses

import app.mapper.Mapper
import api.model.lesson.GapFillTask
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType
import app.lesson.exercise.FillTheGap
import app.lesson.exercise.GapWord

class FillTheGapFromApiMapper : Mapper<GapFillTask, FillTheGap> {
    override suspend fun map(value: GapFillTask): FillTheGap {
        // Each API gap word becomes a GapWord, with a null word turned into an empty string; its
        // gap value is passed on unchanged.
        return FillTheGap(
            id = value.id,
            sectionType = LessonSection2.fromValue(value.section),
            contentType = LessonItemType.fromValue(value.contentType),
            status = CourseStatus.fromValue(value.status),
            answerPhrase = value.answerPhrase.orEmpty(),
            task = value.task.orEmpty(),
            gapWords = value.gapWords.orEmpty().map { GapWord(it.word.orEmpty(), it.gap) },
            incorrectWords = value.incorrectWords.orEmpty()
        )
    }
 }
