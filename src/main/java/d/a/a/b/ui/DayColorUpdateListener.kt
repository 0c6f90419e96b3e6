package d.a.a.b.ui

import android.animation.ValueAnimator
import android.widget.TextView
import learn.english.lango.huawei.R

class DayColorUpdateListener(
  private val factory: DayColorTransitionAnimatorFactory
) : ValueAnimator.AnimatorUpdateListener {

  /**
   * Colours the weekday label with the colour the ArgbEvaluator yields.
   */
  override fun onAnimationUpdate(animation: ValueAnimator) {
    factory.dayView.findViewById<TextView>(R.id.tvWeekday).setTextColor(animation.animatedValue as Int)
  }

}
