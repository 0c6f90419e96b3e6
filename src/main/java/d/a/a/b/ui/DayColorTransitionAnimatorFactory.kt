/*
 * Each call creates a new one-second animator that blends the theme's colorOnSurface into
 * colorOnAccentVariant, with a DayColorUpdateListener built from this factory receiving every
 * frame. The animator is returned without being started.
 */
package d.a.a.b.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import app.util.getColorFromAttr
import learn.english.lango.huawei.R
import learn.english.lango.utils.widgets.DayView

class DayColorTransitionAnimatorFactory(
  val dayView: DayView,
  val context: Context
) : () -> ValueAnimator {

  override fun invoke(): ValueAnimator {
    val startColorRes = R.attr.colorOnSurface
    val endColorRes = R.attr.colorOnAccentVariant
    return ValueAnimator.ofObject(
      ArgbEvaluator(),
      context.getColorFromAttr(startColorRes),
      context.getColorFromAttr(endColorRes)
    ).apply {
      duration = 1000L
      addUpdateListener(DayColorUpdateListener(this@DayColorTransitionAnimatorFactory))
    }
  }

}
