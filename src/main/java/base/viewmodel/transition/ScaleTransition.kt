/*
 * Visibility transition that sets a view's scaleX and scaleY together, from 0 to 1 when the view
 * appears and from 1 to 0 when it disappears. animateScale builds a ValueAnimator and attaches a
 * listener that copies each animated value onto the view. The transition framework plays the
 * returned animator.
 */
package base.viewmodel.transition

import android.animation.Animator
import android.animation.ValueAnimator
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewGroup

/**
 * Scales views in when they appear and out when they disappear
 */
class ScaleTransition : Visibility() {

    /**
     * A null view still gets a running animator; the listener just changes nothing.
     */
    fun animateScale(view: View?, fromValue: Float, toValue: Float): Animator {
        val animator = ValueAnimator.ofFloat(fromValue, toValue)
        animator.addUpdateListener(
                ScaleUpdateListener(
                        view
                )
        )
        return animator
    }

    /**
     * The start and end values are ignored, so appearing always scales up from zero, whatever the
     * view's current scale.
     */
    override fun onAppear(sceneRoot: ViewGroup?,
                          view: View?,
                          startValues: TransitionValues?,
                          endValues: TransitionValues?) = animateScale(
            view,
            0.0f,
            1.0f
    )

    override fun onDisappear(sceneRoot: ViewGroup?,
                             view: View?,
                             startValues: TransitionValues?,
                             endValues: TransitionValues?) = animateScale(
            view,
            1.0f,
            0.0f
    )

    class ScaleUpdateListener(private val view: View?) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // The cast holds because ofFloat animates Float values.
            val scale = animation.animatedValue as Float
            view?.apply {
                scaleX = scale
                scaleY = scale
            }
        }
    }

}
