/*
 * Links one animator's cycles to another's: each time the animator this listener is attached to
 * repeats, the animator passed to the constructor is started. Start, end and cancel events are
 * ignored.
 */
package app.pulse.ui.listeners

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import tech.torravel.fitapps_pulseanimator.ui.PulseAnimationContainer

internal class RepeatListener(container: PulseAnimationContainer, animator: Animator) :
    AnimatorListener {
    private val animator: Animator

    override fun onAnimationRepeat(animator: Animator) {
        // this.animator is the stored target, not the parameter of the same name that reported the
        // repeat.
        this.animator.start()
    }

    override fun onAnimationEnd(animator: Animator) {
        // Intentionally not implemented
    }

    override fun onAnimationStart(animator: Animator) {
        // Intentionally not implemented
    }

    override fun onAnimationCancel(animator: Animator) {
        // Intentionally not implemented
    }

    init {
        this.animator = animator
    }
}
