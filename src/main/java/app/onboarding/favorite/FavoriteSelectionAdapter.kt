/*
 * Shows favorite categories as a selectable list in which each row is a SelectionUiWrapper holding
 * a category and its selected flag. Rows are filled from the wrapper and pass clicks to
 * onItemClick as the bare category, and the adapter itself never changes the selection.
 * ListAdapter diffs each new list with ItemDiffCallback, matching rows by category and rebinding a
 * row when its flag changes.
 */
package app.onboarding.favorite

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.profile.FavoriteCategory
import app.ui.binding.ItemFavoriteSelectionBinding
import base.utils.SelectionUiWrapper

class FavoriteSelectionAdapter(
    private val onItemClick: (
        FavoriteCategory,
    ) -> Unit
) : ListAdapter<SelectionUiWrapper<FavoriteCategory>, FavoriteSelectionAdapter.FavoriteViewHolder>(DIFF_CALLBACK) {

    class FavoriteViewHolder(val binding: ItemFavoriteSelectionBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val binding = ItemFavoriteSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FavoriteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val itemUi = getItem(position)
        holder.binding.apply {
            // Both branches are set because recycled views keep the previous row's state: selected
            // rows get the activated state and a bold title, and the others go back to the
            // defaults.
            cvBackground.isActivated = itemUi.selected
            tvTitle.text = root.context.getString(itemUi.value.titleId)
            ivImage.setImageResource(itemUi.value.imgId)
            tvTitle.typeface = if (itemUi.selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // The listener is replaced on each bind, so it reports the category bound now and not
            // one left from a recycled row.
            root.setOnClickListener {
                onItemClick(itemUi.value)
            }
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<SelectionUiWrapper<FavoriteCategory>>() {
        override fun areItemsTheSame(
            oldItem: SelectionUiWrapper<FavoriteCategory>,
            newItem: SelectionUiWrapper<FavoriteCategory>
        ): Boolean {
            return oldItem.value == newItem.value
        }

        override fun areContentsTheSame(
            oldItem: SelectionUiWrapper<FavoriteCategory>,
            newItem: SelectionUiWrapper<FavoriteCategory>
        ): Boolean {
            // Only the flag is compared because areItemsTheSame has already matched the category.
            // Moving the selection from one category to another therefore rebinds just those two
            // rows.
            return oldItem.selected == newItem.selected
        }
    }

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback()
    }

}
