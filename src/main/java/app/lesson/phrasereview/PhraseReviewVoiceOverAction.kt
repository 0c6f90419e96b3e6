/*
 * Callback for a phrase's voice-over action: it records an "action: voice-over" screen event, then
 * calls setExerciseAsPassed with the phrase text and the "phrases_review" tag.
 */
package app.lesson.phrasereview

import app.lesson.exercise.ExercisePhrase
import learn.english.lango.presentation.courses.lesson.phrasereview.PhraseReviewFragment

internal class PhraseReviewVoiceOverAction(
    private val fragment: PhraseReviewFragment,
) : (ExercisePhrase) -> Unit {

    override fun invoke(it: ExercisePhrase) {
        fragment.viewModel.trackCurrentScreenEvent("action" to "voice-over")
        fragment.viewModel.setExerciseAsPassed(it.phrase, "phrases_review")
    }
}
