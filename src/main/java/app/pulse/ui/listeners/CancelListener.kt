/*
 * Chains cancellation between animators: when the animator this listener is registered on is
 * cancelled, the animator passed to the constructor is cancelled too. Repeat, end and start events
 * do nothing.
 */
package app.pulse.ui.listeners

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import tech.torravel.fitapps_pulseanimator.ui.PulseAnimationContainer

internal class CancelListener(container: PulseAnimationContainer, animator: Animator) :
    AnimatorListener {
    private val animator: Animator

    override fun onAnimationRepeat(animator: Animator) {
        // Intentionally not implemented
    }

    override fun onAnimationEnd(animator: Animator) {
        // Intentionally not implemented
    }

    override fun onAnimationCancel(animator: Animator) {
        // this.animator is the stored target, while the parameter of the same name is the animator
        // that reported the cancel.
        this.animator.cancel()
    }

    override fun onAnimationStart(animator: Animator) {
        // Intentionally not implemented
    }

    init {
        this.animator = animator
    }
}
