/*
 * Binds a list of Content items to cards that show the title and author translated to the
 * context's language code, a cover image, paid and bookmark markers, and either a progress bar or
 * a done mark. Clicks on the card and on the bookmark icon go to two optional callbacks set by the
 * owner. DiffUtil matches items by id and rebinds an item when any of its fields differs.
 */
package app.library.category.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.android.learning.databinding.ItemLibraryContentItemBinding
import app.content.model.Content
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop as i
import app.util.languageCode
import app.util.translation

class ContentItemAdapter : ListAdapter<Content, ContentItemAdapter.ContentItemViewHolder>(diffCallback) {

  /**
   * The click lambdas read this property when a click happens, not when the row is bound, so
   * replacing the callback later also affects rows already on screen.
   */
  var onItemClick: ((Content) -> Unit)? = null

  var onBookmarkClick: ((Content) -> Unit)? = null

  override fun onBindViewHolder(holder: ContentItemViewHolder, position: Int) {
    val item = getItem(position)
    with(holder) {
      with(binding) {
        ivPremium.isVisible = item.isPaid
        ivBookmark.isSelected = item.isFavorite
        tvContentTitle.text = item.title.translation(itemView.context.languageCode)
        // A null author sets null text, which clears the view.
        tvContentAuthor.text = item.author?.let { it.translation(itemView.context.languageCode) }
        // Progress is a fraction: 0.5 shows the bar at 50, 0.98 or more shows the done mark
        // instead, and 0 shows neither.
        tvDone.isVisible = item.progress >= 0.98
        pbContentProgress.isVisible =
          item.progress > 0 && item.progress < 0.98f
        pbContentProgress.progress = (item.progress * 100).toInt()

        Glide.with(ivCover).load(item.cardImage).transform(i()).into(ivCover)

        itemView.setOnClickListener { onItemClick?.invoke(item) }
        ivBookmark.setOnClickListener { onBookmarkClick?.invoke(item) }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentItemViewHolder =
    ContentItemViewHolder(
      ItemLibraryContentItemBinding.inflate(
        /* inflater = */ LayoutInflater.from(parent.context),
        /* parent = */ parent,
        /* attachToParent = */ false
      )
    )

  inner class ContentItemViewHolder(
    val binding: ItemLibraryContentItemBinding
  ) : RecyclerView.ViewHolder(binding.root)

  private companion object {
    private val diffCallback = ContentDiffCallback()
  }

  private class ContentDiffCallback : DiffUtil.ItemCallback<Content>() {
    override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
      return oldItem == newItem
    }
  }
}
