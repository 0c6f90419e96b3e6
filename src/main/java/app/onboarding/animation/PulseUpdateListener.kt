package app.onboarding.animation

import android.animation.ValueAnimator
import android.view.View

/** Brings a plan step's icon and title from faded to full as the animated value rises to 1. */
class PulseUpdateListener(
    private val image: View,
    private val text: View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        image.alpha = value
        text.alpha = value
    }
}
