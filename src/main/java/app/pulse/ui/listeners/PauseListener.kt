/*
 * Chains pausing: when the animator this listener is attached to pauses, the animator given at
 * construction is paused too, and resume events are ignored.
 */
package app.pulse.ui.listeners

import android.animation.Animator
import android.animation.Animator.AnimatorPauseListener
import tech.torravel.fitapps_pulseanimator.ui.PulseAnimationContainer

internal class PauseListener(container: PulseAnimationContainer, animator: Animator) :
    AnimatorPauseListener {
    private val animator: Animator

    override fun onAnimationResume(animation: Animator) {
        // Intentionally not implemented
    }

    override fun onAnimationPause(animation: Animator) {
        // The callback parameter is named animation, so animator here is the stored field.
        animator.pause()
    }

    init {
        this.animator = animator
    }
}
