package d.a.a.b.ui

import android.animation.ValueAnimator
import android.content.res.ColorStateList

/**
 * Tints the day's circle with each colour the highlight animator produces.
 */
class DayHighlightUpdateListener(
  private val factory: DayHighlightAnimatorFactory
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    val color = (animation.animatedValue as Number).toInt()
    factory.dayView.backgroundTintList = ColorStateList.valueOf(color)
  }

}
