/*
 * Converts exercise phrases into LessonItem rows, checking each phrase id against the vocabulary
 * on the IO dispatcher.
 */
package app.lesson.summary

import app.lesson.exercise.ExercisePhrase
import courses.summary.lessonitem.LessonItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LessonSummaryViewModel.mapPhrases(phrases: List<ExercisePhrase>): List<LessonItem> {
    return exercisePhraseToUiMapper.mapPhrases(phrases) { phraseId ->
        withContext(Dispatchers.IO) {
            isPhraseInVocabulary.invoke(phraseId)
        }
    }
}
