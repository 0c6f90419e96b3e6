/*
 * Lists weekdays as DayView cells. Each bind sets the day's localized title and applies its
 * selected and new flags. Rows are matched by day of week, and only the two flags count as
 * content. So a new list that flips one day's flag rebinds just that row, and the other days keep
 * their cells.
 */
package app.training.review

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.training.review.model.WeekdayWrapper
import app.util.getLayoutInflater
import app.util.toWeekdayTitle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter as t
import learn.english.lango.huawei.R
import learn.english.lango.utils.widgets.DayView

class WeekdayAdapter : t<WeekdayWrapper, WeekdayAdapter.WeekdayViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: WeekdayViewHolder, position: Int) {
        val wrapper = getItem(position)
        holder.dayView.weekdayTitle = wrapper.dayOfWeek.toWeekdayTitle(holder.containerView.context)
        holder.dayView.applySelection(wrapper.isSelected, wrapper.isNew)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekdayViewHolder {
        val layoutInflater = parent.context.getLayoutInflater()
        val view = layoutInflater.inflate(R.layout.item_list_weekday, parent, false)
        return WeekdayViewHolder(view)
    }

    class WeekdayViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * The inflated layout must contain a DayView with id dayView, because otherwise the !!
         * throws while the holder is built.
         */
        val dayView: DayView = containerView.findViewById<DayView>(R.id.dayView)!!
    }

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<WeekdayWrapper>() {
            // Content is compared by isSelected and isNew, so a change to either triggers a
            // rebind.
            override fun areContentsTheSame(
                oldItem: WeekdayWrapper, newItem: WeekdayWrapper
            ) = oldItem.isSelected == newItem.isSelected && oldItem.isNew == newItem.isNew

            // Identity is the day of week alone, so each day should appear at most once in a list
            // for the diff to pair rows correctly.
            override fun areItemsTheSame(newItem: WeekdayWrapper, oldItem: WeekdayWrapper) =
                oldItem.dayOfWeek == newItem.dayOfWeek
        }
    }
}
