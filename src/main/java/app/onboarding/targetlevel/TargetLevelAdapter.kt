/*
 * Shows target levels as a list. Each row shows its level's title, subtitle and image, and the
 * card is activated when that level is selected. A click goes through `TargetLevelClickListener`
 * to the holder's `onItemClick` and then to the constructor callback. The adapter never changes
 * selection itself, so the caller must submit a new list for the highlight to move.
 */
package app.onboarding.targetlevel

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemListTargetLevelBinding
import app.util.getLayoutInflater
import base.utils.SelectionUiWrapper
import learn.english.lango.domain.model.onboarding.TargetLevel
import learn.english.lango.huawei.R

class TargetLevelAdapter(
    private val onItemClick: (TargetLevel) -> Unit,
) : ListAdapter<SelectionUiWrapper<TargetLevel>, TargetLevelAdapter.TargetLevelViewHolder>(diffCallback) {

    inner class TargetLevelViewHolder(val binding: ItemListTargetLevelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Lets the click listener reach the adapter's callback
        val onItemClick: (TargetLevel) -> Unit
            get() = this@TargetLevelAdapter.onItemClick
    }

    override fun onBindViewHolder(holder: TargetLevelViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            cvBackground.isActivated = item.selected
            tvTitle.text = holder.itemView.context.getString(item.value.titleRes)
            tvSubtitle.text = holder.itemView.context.getString(item.value.subtitleRes)
            ivImage.setImageResource(item.value.drawableRes)
            // A new listener is made on every bind, so it always carries the item now bound to
            // this recycled holder.
            holder.itemView.setOnClickListener(TargetLevelClickListener(holder, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TargetLevelViewHolder {
        val itemView = parent.context.getLayoutInflater().inflate(R.layout.item_list_target_level, parent, false)
        return TargetLevelViewHolder(ItemListTargetLevelBinding.bind(itemView))
    }

    companion object {
        /**
         * One stateless callback instance is shared by every adapter.
         */
        val diffCallback = DiffCallback()
    }

    class DiffCallback : DiffUtil.ItemCallback<SelectionUiWrapper<TargetLevel>>() {
        override fun areItemsTheSame(oldItem: SelectionUiWrapper<TargetLevel>, newItem: SelectionUiWrapper<TargetLevel>): Boolean {
            // Rows are matched by level, so a list where only the selection changed keeps the same
            // rows.
            return oldItem.value == newItem.value
        }

        override fun areContentsTheSame(oldItem: SelectionUiWrapper<TargetLevel>, newItem: SelectionUiWrapper<TargetLevel>): Boolean {
            // Title, subtitle and image come from the level that `areItemsTheSame` already
            // matched, so only the selection flag can differ.
            return oldItem.selected == newItem.selected
        }
    }
}
