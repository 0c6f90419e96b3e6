/*
 * Maps a word select screen to a TranslateWord exercise, copying the task word, correct word and
 * distractor words and choosing the translation direction from the screen type.
 */
package app.data.network.mapper.courses

import api.model.lesson.WordSelectScreen
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType
import app.lesson.model.direction.TranslationDirection
import app.lesson.exercise.ExerciseType
import app.lesson.exercise.TranslateWord
import app.mapper.Mapper

class TranslateWordFromApiMapper : Mapper<WordSelectScreen, TranslateWord> {

    /**
     * A null task or correct word becomes an empty string, and a null incorrect-word list becomes
     * an empty list.
     */
    override suspend fun map(screen: WordSelectScreen): TranslateWord {
        // Resolved once and used only for the direction check below.
        val exerciseType = ExerciseType.fromValue(value = screen.screenType)
        return TranslateWord(
            id = screen.id,
            sectionType = LessonSection2.fromValue(value = screen.section),
            contentType = LessonItemType.fromValue(value = screen.contentType),
            status = CourseStatus.fromValue(value = screen.status),
            taskWord = screen.taskWord.orEmpty(),
            correctWord = screen.correctWord.orEmpty(),
            incorrectWords = screen.incorrectWords.orEmpty(),
            translationDirection = if (exerciseType == ExerciseType.TranslateWordTtS) {
                // Only TranslateWordTtS maps to TargetToSource; any other resolved type falls to
                // the else branch and gets SourceToTarget.
                TranslationDirection.TargetToSource
            } else {
                TranslationDirection.SourceToTarget
            }
        )
    }
}
