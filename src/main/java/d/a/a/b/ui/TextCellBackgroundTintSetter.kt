/*
 * Callback that takes a color value, such as an animator frame, and sets it as the tint of the
 * cell's background view.
 */
package d.a.a.b.ui

import android.content.res.ColorStateList
import learn.english.lango.utils.widgets.TextCellView

class TextCellBackgroundTintSetter(
  private val cellView: TextCellView
) : (Any?) -> Unit {

  override fun invoke(colorValue: Any?) {
    // The cast to Number throws if the value is null or not numeric.
    val color = (colorValue as Number).toInt()
    cellView.binding.viewBackground.backgroundTintList =
      ColorStateList.valueOf(color)
  }

}
