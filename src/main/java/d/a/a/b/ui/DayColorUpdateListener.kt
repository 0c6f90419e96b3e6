package d.a.a.b.ui

import android.animation.ValueAnimator
import android.widget.TextView
import learn.english.lango.huawei.R

/**
 * Gives the weekday label each colour the text colour animator produces.
 */
class DayColorUpdateListener(
  private val factory: DayColorTransitionAnimatorFactory
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    val color = (animation.animatedValue as Number).toInt()
    factory.dayView.findViewById<TextView>(R.id.tvWeekday)?.setTextColor(color)
  }

}
