/*
 * Uses each animated colour frame as the tint for both the close and the hack icons, so the two
 * change colour together.
 */
package app.training.ui

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import learn.english.lango.presentation.training.TrainingRootFragment

class TintAnimatorListener(private val fragment: TrainingRootFragment) : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            // The animator must produce Int colour values, because any other value type makes this
            // cast throw ClassCastException.
            val value = animation.animatedValue as Int
            val tintList = ColorStateList.valueOf(value)
            fragment.binding.ivCloseTraining.imageTintList = tintList
            fragment.binding.ivHack.imageTintList = tintList
        }

    }
