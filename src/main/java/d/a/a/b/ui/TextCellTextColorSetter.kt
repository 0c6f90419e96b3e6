/*
 * Sets the cell's text color from a value that must be a Number, or the cast throws.
 */
package d.a.a.b.ui

import learn.english.lango.utils.widgets.TextCellView

class TextCellTextColorSetter(
  private val cellView: TextCellView
) : (Any?) -> Unit {

  override fun invoke(colorValue: Any?) {
    val color = (colorValue as Number).toInt()
    cellView.binding.tvText.setTextColor(color)
  }

}
