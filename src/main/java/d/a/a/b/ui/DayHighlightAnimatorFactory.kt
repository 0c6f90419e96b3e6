/*
 * Each call creates a new one-second animator that fades from fully transparent to the theme's
 * colorAccentVariant, with a DayHighlightUpdateListener built from this factory getting every
 * frame. The animator is returned without being started.
 */
package d.a.a.b.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import app.util.getColorFromAttr
import learn.english.lango.huawei.R
import learn.english.lango.utils.widgets.DayView

class DayHighlightAnimatorFactory(
  val dayView: DayView,
  val context: Context
) : () -> ValueAnimator {

  override fun invoke(): ValueAnimator {
    return ValueAnimator.ofObject(
      ArgbEvaluator(),
      Color.TRANSPARENT,
      context.getColorFromAttr(R.attr.colorAccentVariant)
    ).apply {
      duration = 1000L
      addUpdateListener(DayHighlightUpdateListener(this@DayHighlightAnimatorFactory))
    }
  }

}
