package d.a.a.b.ui

import android.animation.ValueAnimator
import android.content.res.ColorStateList

class DayHighlightUpdateListener(
  private val factory: DayHighlightAnimatorFactory
) : ValueAnimator.AnimatorUpdateListener {

  /**
   * Tints the day's circle background with the colour the ArgbEvaluator yields.
   */
  override fun onAnimationUpdate(animation: ValueAnimator) {
    factory.dayView.backgroundTintList = ColorStateList.valueOf(animation.animatedValue as Int)
  }

}
