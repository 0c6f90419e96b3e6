package app.lesson.phrasereview

import android.view.animation.LinearInterpolator
import app.lesson.exercise.ExercisePhrase
import app.ui.binding.CardStackBinding

internal class PhraseDescriptionAnimator constructor(
    private val binding: CardStackBinding,
    private val phrase: ExercisePhrase,
) : Runnable {

    /**
     * Fades from the view's current alpha to fully opaque over 250 ms, so the text only visibly
     * fades in if alpha was lowered beforehand.
     */
    override fun run() {
        binding.tvPhraseDescription.text = phrase.definition
        binding.tvPhraseDescription.animate()
            .alpha(1f)
            .setDuration(250)
            .setInterpolator(LinearInterpolator())
            .start()
    }
}
