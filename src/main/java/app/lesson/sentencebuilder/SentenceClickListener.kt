/*
 * Click listener that calls setExerciseAsPassed with the exercise's task phrase and the
 * "sentence_builder" tag. The clicked view is ignored.
 */
package app.lesson.sentencebuilder

import android.view.View
import app.lesson.exercise.ExerciseBase
import app.lesson.exercise.SentenceBuilder
import learn.english.lango.presentation.courses.lesson.sentencebuilder.SentenceBuilderFragment

internal class SentenceClickListener(
    private val fragment: SentenceBuilderFragment,
    private val sentence: ExerciseBase,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The cast throws ClassCastException if the exercise passed in is not a SentenceBuilder.
        fragment.viewModel.setExerciseAsPassed((sentence as SentenceBuilder).taskPhrase, "sentence_builder")
    }
}
