/*
 * Copies each frame's animated value, which must be a Float, to the alpha of a word cell's
 * background view.
 */
package learn.english.lango.ui.words.cell

import android.animation.ValueAnimator

class BackgroundAlphaListener(private val inputField: WordCellView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        inputField.binding.vBackground.alpha = animation.animatedValue as Float
    }
}
