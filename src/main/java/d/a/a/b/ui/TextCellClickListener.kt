/*
 * Runs the cell's listener on a click only when the cell can be clicked, and ignores the click
 * while the cell's animator set is running.
 */
package d.a.a.b.ui

import android.view.View
import learn.english.lango.utils.widgets.TextCellView

class TextCellClickListener(
  private val cellView: TextCellView
) : View.OnClickListener {

  override fun onClick(v: View) {
    // forceClickable lets the listener fire even when clickableView itself is not clickable.
    if (cellView.clickableView.isClickable || cellView.forceClickable) {
      cellView.animatorSet?.let {
        if (it.isRunning) {
          return
        }
      }
      cellView.listener?.invoke()
    }
  }

}
