/*
 * Shows the native-language choices as a RecyclerView list of SelectionUiWrapper<SystemLanguage>
 * rows, with the selected row activated and its title bold. The owner submits new lists through
 * ListAdapter, and the shared DIFF_CALLBACK decides which rows move or rebind. Each row's click
 * passes the wrapped language back through onItemClick, so the caller keeps the selection state.
 */
package app.onboarding.nativelanguage

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemListNativeLanguageBinding
import app.util.getCompatDrawable
import app.util.inflate
import base.utils.SelectionUiWrapper
import learn.english.lango.domain.model.SystemLanguage
import learn.english.lango.huawei.R

class NativeLanguageAdapter(
	val onItemClick: (SystemLanguage) -> Unit
) : ListAdapter<SelectionUiWrapper<SystemLanguage>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// onCreateViewHolder only creates NativeLanguageViewHolder, so this cast holds; any other
		// holder type would throw ClassCastException.
		holder as NativeLanguageViewHolder

		val item = getItem(position)
		val b = holder.binding
		b.cvBackground.isActivated = item.selected
		b.tvTitle.text = b.root.context.getString(item.value.titleRes)
		b.ivImage.setImageDrawable(
			b.root.context.getCompatDrawable(item.value.drawableResId)
		)
		b.tvTitle.typeface = if (item.selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
		// The listener captures this item, so a new one is set on every bind; otherwise a recycled
		// row would report the language it showed before.
		b.root.setOnClickListener { onItemClick(item.value) }
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = parent.inflate(R.layout.item_list_native_language)
		return NativeLanguageViewHolder(ItemListNativeLanguageBinding.bind(view))
	}

	/* INTERNALS */

	class NativeLanguageDiffCallback : DiffUtil.ItemCallback<SelectionUiWrapper<SystemLanguage>>() {
		/**
		 * Rows are identified by the language itself, so a reordered list moves the existing rows
		 * instead of recreating them.
		 */
		override fun areItemsTheSame(
			oldItem: SelectionUiWrapper<SystemLanguage>,
			newItem: SelectionUiWrapper<SystemLanguage>
		): Boolean = oldItem.value == newItem.value

		/**
		 * Only the selected flag is compared: moving the selection from language A to language B
		 * rebinds just those two rows.
		 */
		override fun areContentsTheSame(
			oldItem: SelectionUiWrapper<SystemLanguage>,
			newItem: SelectionUiWrapper<SystemLanguage>
		): Boolean = oldItem.selected == newItem.selected
	}

	class NativeLanguageViewHolder(
		val binding: ItemListNativeLanguageBinding
	) : RecyclerView.ViewHolder(binding.root)

	companion object {
		private val DIFF_CALLBACK = NativeLanguageDiffCallback()
	}

}
