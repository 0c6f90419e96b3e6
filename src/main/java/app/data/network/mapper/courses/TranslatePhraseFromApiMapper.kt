/*
 * Maps a phrase select screen to a TranslatePhrase exercise, copying the task, correct and
 * incorrect phrases and choosing the translation direction from the screen type.
 */
package app.data.network.mapper.courses

import api.model.lesson.PhraseSelectScreen
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType
import app.lesson.model.direction.TranslationDirection
import app.lesson.exercise.ExerciseType
import app.lesson.exercise.TranslatePhrase
import app.mapper.Mapper

class TranslatePhraseFromApiMapper : Mapper<PhraseSelectScreen, TranslatePhrase> {

    /**
     * A null task or correct phrase becomes an empty string, and a null incorrect-phrase list
     * becomes an empty list.
     */
    override suspend fun map(from: PhraseSelectScreen): TranslatePhrase {
        // Resolved once and used only for the direction check below.
        val exerciseType = ExerciseType.fromValue(value = from.screenType)
        return TranslatePhrase(
            id = from.id,
            sectionType = LessonSection2.fromValue(value = from.section),
            contentType = LessonItemType.fromValue(value = from.contentType),
            status = CourseStatus.fromValue(value = from.status),
            taskPhrase = from.taskPhrase.orEmpty(),
            correctPhrase = from.correctPhrase.orEmpty(),
            incorrectPhrases = from.incorrectPhrases.orEmpty(),
            translationDirection = if (exerciseType == ExerciseType.TranslatePhraseTtS) {
                // Only TranslatePhraseTtS maps to TargetToSource; any other resolved type falls to
                // the else branch and gets SourceToTarget.
                TranslationDirection.TargetToSource
            } else {
                TranslationDirection.SourceToTarget
            }
        )
    }
}
