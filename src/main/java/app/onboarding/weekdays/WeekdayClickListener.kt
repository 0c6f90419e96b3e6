/*
 * Forwards a tap on a weekday row to the adapter's onItemClick with that row's day, doing nothing
 * when no callback is set.
 */
package app.onboarding.weekdays

import android.view.View
import base.utils.SelectionUiWrapper
import org.threeten.bp.DayOfWeek as a

class WeekdayClickListener(
    private val holder: WeekdaysAdapter.WeekdaysViewHolder,
    private val item: SelectionUiWrapper<a>
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        holder.adapter.onItemClick?.invoke(item.value)
    }
}
