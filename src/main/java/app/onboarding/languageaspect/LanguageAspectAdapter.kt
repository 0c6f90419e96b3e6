/*
 * Shows each language aspect as a selectable card in a RecyclerView list and passes taps to the
 * constructor callback. Items arrive as selection wrappers, and the diff callback matches rows by
 * the wrapped aspect. A row is redrawn only when its selected flag changes, so a new list with
 * flipped flags updates rows in place. The adapter keeps no selection state of its own; a tap only
 * hands the aspect to the caller.
 */
package app.onboarding.languageaspect

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.LanguageAspect
import base.utils.SelectionUiWrapper
import learn.english.lango.huawei.databinding.ItemListLanguageAspectBinding

class LanguageAspectAdapter(
    private val onItemClick: (LanguageAspect) -> Unit
) : ListAdapter<SelectionUiWrapper<LanguageAspect>, LanguageAspectAdapter.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = LanguageAspectDiffCallback()
    }

    class LanguageAspectDiffCallback : DiffUtil.ItemCallback<SelectionUiWrapper<LanguageAspect>>() {
        override fun areItemsTheSame(
            oldItem: SelectionUiWrapper<LanguageAspect>,
            newItem: SelectionUiWrapper<LanguageAspect>
        ): Boolean = oldItem.value == newItem.value

        /**
         * Contents count as equal whenever the selected flag matches. Nothing else on the wrapper
         * makes DiffUtil rebind the row.
         */
        override fun areContentsTheSame(
            oldItem: SelectionUiWrapper<LanguageAspect>,
            newItem: SelectionUiWrapper<LanguageAspect>
        ): Boolean = oldItem.selected == newItem.selected
    }

    inner class ViewHolder(val binding: ItemListLanguageAspectBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemListLanguageAspectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            val context = root.context
            // The card's activated state and the toggle both mirror the same selected flag.
            cvBackground.isActivated = item.selected
            toggle.isChecked = item.selected
            tvTitle.text = context.getString(item.value.titleRes)
            ivImage.setImageResource(item.value.drawableResId)

            // A fresh listener is built on each bind and captures the item bound now. A recycled
            // row therefore reports the aspect it currently shows, not the one it showed before.
            root.setOnClickListener(LanguageAspectClickListener(holder, item))
        }
    }

    inner class LanguageAspectClickListener(
        private val holder: ViewHolder,
        private val item: SelectionUiWrapper<LanguageAspect>
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            onItemClick(item.value)
        }
    }
}
