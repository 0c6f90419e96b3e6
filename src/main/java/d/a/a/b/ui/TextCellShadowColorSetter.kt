/*
 * Sets a numeric color value as both the ambient and the spot shadow color of the cell's
 * background view.
 */
package d.a.a.b.ui

import android.os.Build
import learn.english.lango.utils.widgets.TextCellView

class TextCellShadowColorSetter(
  private val cellView: TextCellView
) : (Any?) -> Unit {

  override fun invoke(colorValue: Any?) {
    val color = (colorValue as Number).toInt()
    cellView.binding.viewBackground.apply {
      // These outline shadow colors exist only on API 28 and later; older versions still do the
      // cast above but change nothing.
      if (Build.VERSION.SDK_INT >= 28) {
        outlineAmbientShadowColor = color
        outlineSpotShadowColor = color
      }
    }
  }

}
