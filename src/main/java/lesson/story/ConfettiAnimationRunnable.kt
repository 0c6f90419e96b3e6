/*
 * Fires one confetti burst over the story screen. It builds a particle system on the fragment's
 * konfetti view, takes its colours from a resource array, and sets speeds of 1 to 10, a full 360°
 * spread, a 1.5 s lifetime and square particles in two sizes. It then emits 350 particles at once.
 */
package lesson.story

import android.view.View
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import learn.english.lango.huawei.R
import learn.english.lango.presentation.courses.lesson.story.StoryFragment

class ConfettiAnimationRunnable(val view: View, private val fragment: StoryFragment) : Runnable {
    override fun run() {
        fragment.binding.konfettiButton.konfettiView.also { konfettiView ->
            val emitter = ParticleSystem(konfettiView)

            emitter.addColors(
                fragment.resources.getIntArray(R.array.konfetti_colors).toList()
            )
            emitter.setSpeed(1.0f, 10.0f)
            emitter.setDirection(0.0, 360.0)
            emitter.setRotationEnabled(true)
            emitter.setTimeToLive(1500L)
            emitter.addShapes(Shape.Square)
            emitter.addSizes(Size(2), Size(4))
            // x is half the display width, e.g. 1080 px gives 540f; y is the corgi image's y
            // within its parent.
            emitter
                .setPosition(
                    fragment.resources.displayMetrics.widthPixels / 2f,
                    fragment.binding.konfettiButton.ivCorgi.y
                )
            emitter.setRotationEnabled(true)
            emitter.burst(350)
        }
    }
}
