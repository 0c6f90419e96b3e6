/*
 * Runnable that shows the phrase's definition in tvPhraseDescription and fades that view's alpha
 * up to fully opaque over 250 ms at a constant rate.
 */
package app.lesson.phrasereview

import android.view.animation.LinearInterpolator
import app.lesson.exercise.ExercisePhrase
import learn.english.lango.databinding.FragmentPhraseReviewBinding

internal class PhraseDescriptionAnimator constructor(
    private val binding: FragmentPhraseReviewBinding,
    private val phrase: ExercisePhrase,
) : Runnable {

    override fun run() {
        binding.tvPhraseDescription.text = phrase.definition
        // The fade starts from whatever alpha the view has now, so the text only visibly fades in
        // if the alpha was lowered before this runs.
        binding.tvPhraseDescription.animate()
            .alpha(1f)
            .setDuration(250)
            .setInterpolator(LinearInterpolator())
            .start()
    }
}
