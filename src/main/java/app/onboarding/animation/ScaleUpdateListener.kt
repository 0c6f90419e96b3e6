package app.onboarding.animation

import android.animation.ValueAnimator
import android.view.View

/** Scales a plan step's icon by the animated value (a short bump up and back). */
class ScaleUpdateListener(private val image: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        image.scaleX = value
        image.scaleY = value
    }
}
