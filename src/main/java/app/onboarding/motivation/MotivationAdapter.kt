/*
 * Shows each motivation option as a row with its title, image and selection state, and reports
 * taps back through onItemClick. Lists come in through setItems, which passes them to
 * ListAdapter's submitList, and the diff callback then decides which rows need rebinding. Rows are
 * matched by the identity of the wrapped Motivation. A row counts as changed only when its
 * selected flag differs, so changing the selection rebinds just the rows whose flag flipped.
 */
package app.onboarding.motivation

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.Motivation
import app.util.bold
import app.util.inflate as inflate2
import app.util.toSpannableString
import base.utils.SelectionUiWrapper
import learn.english.lango.huawei.R
import learn.english.lango.huawei.databinding.ItemListMotivationBinding

internal class MotivationAdapter(
    private val onItemClick: (Motivation) -> Unit,
) : ListAdapter<SelectionUiWrapper<Motivation>, MotivationAdapter.MotivationViewHolder>(diffCallback) {

    /**
     * Holds the generated binding so onBindViewHolder reaches the row's views directly.
     */
    inner class MotivationViewHolder(val binding: ItemListMotivationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MotivationViewHolder {
        val view = parent.inflate2(R.layout.item_list_motivation)
        val binding = ItemListMotivationBinding.bind(view)
        return MotivationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MotivationViewHolder, position: Int) {
        val itemData = getItem(position)
        holder.binding.apply {
            val motivationText = root.context.getString(itemData.value.titleRes)
            val titleText = if (itemData.selected) {
                motivationText.toSpannableString().apply {
                    bold {
                    }
                }
            } else {
                motivationText
            }
            tvTitle.text = titleText
            // Selection is shown through the card's activated state as well as through the title
            // text.
            cvBackground.isActivated = itemData.selected
            ivImage.setImageResource(itemData.value.drawableResId)

            // The listener captures the item from this bind and reports only its motivation; the
            // row's look changes only after a list with new selected flags is submitted.
            root.setOnClickListener {
                onItemClick(itemData.value)
            }
        }
    }

    fun setItems(items: List<SelectionUiWrapper<Motivation>>) = submitList(items)

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SelectionUiWrapper<Motivation>>() {
            override fun areItemsTheSame(
                oldItem: SelectionUiWrapper<Motivation>,
                newItem: SelectionUiWrapper<Motivation>
            ): Boolean {
                // Items are the same when they wrap the same motivation type
                return oldItem.value === (newItem.value)
            }

            override fun areContentsTheSame(
                oldItem: SelectionUiWrapper<Motivation>,
                newItem: SelectionUiWrapper<Motivation>
            ): Boolean {
                // Only the flag is compared, because the title and image come from the motivation
                // itself, which areItemsTheSame has already matched.
                return oldItem.selected == newItem.selected
            }
        }
    }
}
