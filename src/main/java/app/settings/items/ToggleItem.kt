/*
 * Settings toggle model that remembers the last checked state and forwards each change to
 * stateListener.
 */
package app.settings.items

import adapter.recycler.base.items.ItemModel
import android.widget.CompoundButton

class ToggleItem(
  title: String,
  val stateListener: (Boolean) -> Unit
) : ItemModel() {
  /**
   * Stays null until the first change arrives.
   */
  var isChecked: Boolean? = null

  val checkedChangeListener =
    CompoundButton.OnCheckedChangeListener { _, isChecked ->
      this.isChecked = isChecked
      stateListener(isChecked)
    }
}
