/*
 * Chains resuming: when the animator this listener watches resumes, the animator given at
 * construction resumes too, and pause events are ignored.
 */
package app.pulse.ui.listeners

import android.animation.Animator
import android.animation.Animator.AnimatorPauseListener
import tech.torravel.fitapps_pulseanimator.ui.PulseAnimationContainer

internal class ResumeListener(container: PulseAnimationContainer, animator: Animator) :
    AnimatorPauseListener {
    private val animator: Animator

    override fun onAnimationResume(animation: Animator) {
        // The callback parameter is named animation, so animator refers to the stored field.
        animator.resume()
    }

    override fun onAnimationPause(animation: Animator) {
        // Intentionally not implemented
    }

    init {
        this.animator = animator
    }
}
