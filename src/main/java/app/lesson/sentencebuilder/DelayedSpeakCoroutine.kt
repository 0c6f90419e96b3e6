/*
 * Suspending helper that waits 500 ms, then calls setExerciseAsPassed with the sentence's task
 * phrase.
 */
package app.lesson.sentencebuilder

import app.lesson.exercise.ExerciseBase
import app.lesson.exercise.SentenceBuilder
import kotlinx.coroutines.delay
import learn.english.lango.presentation.courses.lesson.sentencebuilder.SentenceBuilderFragment

internal suspend fun SentenceBuilderFragment.delayedSpeak(sentence: ExerciseBase) {
        delay(500)
        // Throws ClassCastException if the exercise is not a SentenceBuilder.
        viewModel.setExerciseAsPassed((sentence as SentenceBuilder).taskPhrase, "sentence_builder")
    }
