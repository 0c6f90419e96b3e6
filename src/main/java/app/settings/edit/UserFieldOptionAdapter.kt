/*
 * Shows user-field options in a RecyclerView and reports row taps to the callback passed in.
 * ListAdapter diffs each submitted list with diffCallback, so only changed rows are rebound. Each
 * bind sets the title, the checked state, a click listener and the indicator background.
 */
package app.settings.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.settings.items.SelectableOption
import app.ui.binding.ItemUserFieldOptionBinding
import learn.english.lango.huawei.R

class UserFieldOptionAdapter(
    private val itemClickListener: (SelectableOption) -> Unit
) : ListAdapter<SelectableOption, UserFieldOptionAdapter.OptionViewHolder>(diffCallback) {

    inner class OptionViewHolder(
        val binding: ItemUserFieldOptionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ItemUserFieldOptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = getItem(position)
        with(holder.binding) {
            tvTitle.text = option.getTitle(holder.itemView.context)
            ivChecked.isChecked = option.isSelected

            // A new listener is set on every bind, so a recycled row reports the option now at its
            // position.
            holder.itemView.setOnClickListener(OptionClickListener(holder, option, itemClickListener))

            // When isSelectable is true the row gets the radio-button drawable, otherwise the
            // checkbox drawable.
            ivChecked.background = if (option.isSelectable) {
                ContextCompat.getDrawable(root.context, R.drawable.ic_radio_button_selector)
            } else {
                ContextCompat.getDrawable(root.context, R.drawable.ic_checkbox_selector)
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<SelectableOption>() {
            override fun areItemsTheSame(oldItem: SelectableOption, newItem: SelectableOption): Boolean {
                // Rows are matched by id, so an option keeps its row when a new list arrives.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SelectableOption, newItem: SelectableOption): Boolean {
                // Only isSelected is compared, so an option whose id and selection are unchanged
                // is not rebound even if its title changed.
                return oldItem.isSelected == newItem.isSelected
            }
        }
    }
}
