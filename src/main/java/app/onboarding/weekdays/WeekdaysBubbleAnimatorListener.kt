/*
 * Moves the floating bubble on the lesson-weekdays screen: each frame's animated float becomes the
 * vertical offset of both the bubble and its pointer triangle, keeping them aligned.
 */
package app.onboarding.weekdays

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import learn.english.lango.presentation.onboarding.lesson_weekdays.ObLessonWeekdaysFragment

class WeekdaysBubbleAnimatorListener(
    private val animator: ValueAnimator,
    private val holder: ObLessonWeekdaysFragment
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast assumes the animator was built with float values; any other value type throws
        // here.
        val convertedValue = animation.animatedValue as Float
        with(holder) {
            binding.llBubble.translationY = convertedValue
            binding.ivTriangle.translationY = convertedValue
        }
        animator.apply {
            duration = 300
            interpolator = DecelerateInterpolator()

        }
    }
}
