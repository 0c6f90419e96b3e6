/*
 * Makes a button clickable once the Animator it listens to reaches its end. A null button is
 * ignored, and the other callbacks do nothing.
 */
package app.onboarding.animation

import android.animation.Animator
import android.widget.Button

class EnableClickAnimatorListener(private val button: Button?) :  Animator.AnimatorListener{
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        button?.isClickable = true
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
