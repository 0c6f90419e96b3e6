/*
 * Copies each frame's animated value onto the background view's elevation; the animator must
 * produce Float values, or the cast throws.
 */
package d.a.a.b.ui

import android.animation.ValueAnimator
import learn.english.lango.utils.widgets.TextCellView

class TextCellElevationUpdater(
  private val cellView: TextCellView
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    cellView.binding.viewBackground.elevation = animation.animatedValue as Float
  }

}
