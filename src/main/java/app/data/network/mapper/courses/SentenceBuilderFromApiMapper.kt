/*
 * Maps a phrase choice screen to a SentenceBuilder exercise, copying the task, answer and word
 * lists and deriving the translation direction from the screen type.
 */
package app.data.network.mapper.courses

import api.model.lesson.PhraseChoiceScreen
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType
import app.lesson.model.direction.TranslationDirection
import app.lesson.exercise.ExerciseType
import app.lesson.exercise.SentenceBuilder
import app.mapper.Mapper

class SentenceBuilderFromApiMapper : Mapper<PhraseChoiceScreen, SentenceBuilder> {

    override suspend fun map(from: PhraseChoiceScreen): SentenceBuilder {
        // The screen type is resolved once up front and used only to pick the direction below.
        val exerciseType = ExerciseType.fromValue(value = from.screenType)
        return SentenceBuilder(
            id = from.id,
            sectionType = LessonSection2.fromValue(value = from.section),
            contentType = LessonItemType.fromValue(value = from.contentType),
            status = CourseStatus.fromValue(value = from.status),
            taskPhrase = from.taskPhrase.orEmpty(),
            answerPhrase = from.answerPhrase.orEmpty(),
            correctWords = from.correctWords.orEmpty(),
            incorrectWords = from.incorrectWords.orEmpty(),
            translationDirection = if (exerciseType == ExerciseType.SentenceBuilderTtS) {
                // Only SentenceBuilderTtS reverses the direction; every other resolved screen type
                // falls through to the else branch and gets SourceToTarget.
                TranslationDirection.TargetToSource
            } else {
                TranslationDirection.SourceToTarget
            }
        )
    }
}
