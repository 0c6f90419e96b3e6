/*
 * Gives two animators a shared start: when the animator this listener is registered on starts, the
 * animator passed to the constructor is started as well. Repeat, end and cancel events are
 * ignored.
 */
package app.pulse.ui.listeners

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import tech.torravel.fitapps_pulseanimator.ui.PulseAnimationContainer

internal class StartListener(container: PulseAnimationContainer, animator: Animator) :
    AnimatorListener {
    private val animator: Animator

    override fun onAnimationRepeat(animator: Animator) {
        // Intentionally not implemented
    }

    override fun onAnimationEnd(animator: Animator) {
        // Intentionally not implemented
    }

    override fun onAnimationStart(animator: Animator) {
        // The stored animator is started, not the parameter of the same name that reported the
        // start.
        this.animator.start()
    }

    override fun onAnimationCancel(animator: Animator) {
        // Intentionally not implemented
    }

    init {
        this.animator = animator
    }
}
