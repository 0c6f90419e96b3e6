/*
 * Passes clicks on to the EmptyView's onActionClick callback and does nothing while that callback
 * is null.
 */
package d.a.a.b.ui

import android.view.View
import learn.english.lango.utils.widgets.EmptyView

class EmptyViewActionClickListener(
  private val emptyView: EmptyView
) : View.OnClickListener {

  override fun onClick(v: View) {
    emptyView.onActionClick?.invoke()
  }

}
