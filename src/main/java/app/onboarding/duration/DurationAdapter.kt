/*
 * Shows lesson-length choices as selectable cards and reports taps by adapter position, leaving
 * the caller to look up the item and change the selection. Rows are matched by their duration
 * value and redrawn only when their selected flag changes.
 */
package app.onboarding.duration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemListLessonDurationBinding
import base.utils.SelectionUiWrapper
import learn.english.lango.huawei.R
import org.threeten.bp.Duration as b

class DurationAdapter(private val onItemClick: (position: Int) -> Unit) :
    ListAdapter<SelectionUiWrapper<b>, DurationAdapter.DurationViewHolder>(
        DurationDiffCallback()
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DurationViewHolder(
        ItemListLessonDurationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(holder: DurationViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // toMinutes truncates, so a duration of 90 seconds is shown as 1.
            tvTitle.text =
                root.context.getString(R.string.common_number, item.value.toMinutes())
            // The activated state is what lets the card background show the selected look.
            cvBackground.isActivated = item.selected
        }
    }

    inner class DurationViewHolder(val binding: ItemListLessonDurationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // adapterPosition can be RecyclerView's NO_POSITION (-1) while a row is being
                // removed or laid out, so the receiver must check it before indexing.
                onItemClick.invoke(adapterPosition)
            }
        }
    }

    class DurationDiffCallback : DiffUtil.ItemCallback<SelectionUiWrapper<b>>() {
        override fun areItemsTheSame(
            oldItem: SelectionUiWrapper<b>, newItem: SelectionUiWrapper<b>
        ) = oldItem.value == newItem.value

        override fun areContentsTheSame(
            oldItem: SelectionUiWrapper<b>, newItem: SelectionUiWrapper<b>
        ) = oldItem.selected == newItem.selected
    }
}
