/*
 * Drives the waves of a PulseAnimationContainer from a ValueAnimator's Int value. On each frame,
 * every wave's alpha and scale are set from where that value falls in the wave's own time window,
 * and then the container is redrawn.
 */
package app.pulse.ui.listeners

import android.animation.Animator
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import tech.torravel.fitapps_pulseanimator.ui.PulseAnimationContainer

internal class PulseUpdateListener(
    container: PulseAnimationContainer,
    animator: Animator
) : AnimatorUpdateListener {

    private val container: PulseAnimationContainer

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must emit Int values, or this cast throws.
        val value = animation.animatedValue as Int
        // Waves inside their time window are interpolated, all others are reset
        container.waves.forEach { wave ->
            val startTime = wave.startTime
            val endTime = wave.endTime
            // Both window bounds are inclusive, so a value equal to startTime or to endTime counts
            // as inside.
            if (startTime <= value && endTime >= value) {
                // Example: startTime 200, duration 400 and value 300 give a fraction of 0.25,
                // which the evaluator maps between start and end alpha and between scale 1 and the
                // maximum.
                val fraction = (value - startTime) / wave.duration.toFloat()
                wave.alpha = wave.evaluator.evaluate(
                    fraction,
                    container.configuration.startAlpha,
                    container.configuration.endAlpha
                )
                wave.scaleX = wave.evaluator.evaluate(fraction, 1.0f, container.maxPulseScaleX)
                wave.scaleY = wave.evaluator.evaluate(fraction, 1.0f, container.maxPulseScaleY)
            } else {
                wave.alpha = container.configuration.startAlpha
                wave.scaleX = 1.0f
                wave.scaleY = 1.0f
            }
        }
        container.invalidate()
    }

    init {
        this.container = container
    }
}
