/*
 * Forwards the option it was built with to the adapter's callback on each click, whatever view was
 * clicked.
 */
package app.settings.edit

import android.view.View
import app.home.settings.items.SelectableOption

class OptionClickListener(
    private val holder: UserFieldOptionAdapter.OptionViewHolder,
    private val option: SelectableOption,
    private val itemClickListener: (SelectableOption) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        itemClickListener(option)
    }
}
