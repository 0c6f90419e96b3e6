/*
 * Shows the days of the week as toggleable cards and reports the tapped day, not its position,
 * through the optional onItemClick. Each bind attaches a fresh listener holding the bound item.
 * The diff callback keys rows by day, so only rows whose selected flag changed are rebound.
 */
package app.onboarding.weekdays

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemListLessonWeekdaysBinding
import app.util.getWeekdayName
import base.utils.SelectionUiWrapper
import org.threeten.bp.DayOfWeek as a

class WeekdaysAdapter :
    ListAdapter<SelectionUiWrapper<a>, WeekdaysAdapter.WeekdaysViewHolder>(
        WeekdaysDiffCallback()
    ) {

    /**
     * Until this is set, taps are ignored.
     */
    var onItemClick: ((a) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WeekdaysViewHolder(
        ItemListLessonWeekdaysBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(holder: WeekdaysViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            cvBackground.isActivated = item.selected
            tvTitle.text = item.value.getWeekdayName(root.context)
            // Replaced on every bind so the listener carries the item now shown in this holder,
            // not one left over from a recycled row.
            root.setOnClickListener(WeekdayClickListener(holder, item))
        }
    }

    inner class WeekdaysViewHolder(val binding: ItemListLessonWeekdaysBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Lets the click listener reach the adapter's callback.
        val adapter: WeekdaysAdapter
            get() = this@WeekdaysAdapter
    }

    class WeekdaysDiffCallback : DiffUtil.ItemCallback<SelectionUiWrapper<a>>() {
        override fun areItemsTheSame(
            oldItem: SelectionUiWrapper<a>, newItem: SelectionUiWrapper<a>
        ): Boolean {
            return oldItem.value == newItem.value
        }

        override fun areContentsTheSame(
            oldItem: SelectionUiWrapper<a>, newItem: SelectionUiWrapper<a>
        ): Boolean {
            // A day whose selection flips counts as changed content and is rebound; the same day
            // with the same flag is left alone.
            return oldItem.selected == newItem.selected
        }
    }
}
