/*
 * Binds content items into cards for a horizontal section list, showing cover, title, author, paid
 * and bookmark state, and reading progress. Card and bookmark clicks go to the two callback
 * properties, which the owning row sets. Item identity is decided by id and changes by equality.
 */
package app.library.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.Content
import app.util.languageCode
import app.util.translation as localizedLabel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import learn.english.lango.huawei.databinding.ItemLibraryContentItemV2Binding

class ContentItemAdapter : ListAdapter<Content, ContentItemAdapter.ContentItemHolder>(diffCallback) {

    inner class ContentItemHolder(val binding: ItemLibraryContentItemV2Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The click listeners read these properties when a click happens, so assigning a new callback
     * after binding still takes effect.
     */
    var onContentClick : (Content) -> Unit = ContentItemNoOpAction.NO_OP_SECOND
    var onBookmarkClick : (Content) -> Unit = ContentItemNoOpAction.NO_OP_FIRST

    override fun onBindViewHolder(holder: ContentItemHolder, position: Int) {
        val item = getItem(position)

        holder.binding.run {
            ivPremium.isVisible = item.isPaid
            ivBookmark.isSelected = item.isFavorite

            val context = holder.itemView.context
            tvContentTitle.text = item.title.localizedLabel(context.languageCode)
            // An item with no author leaves the author text empty.
            tvContentAuthor.text = item.author?.localizedLabel(context.languageCode)

            // Progress from 0.98 upward is shown as complete. For example, 0.985 becomes 1 and
            // shows 100%, while 0.5 shows 50%. Zero or less hides both the bar and the percentage.
            val progress = item.progress.let {
                if (it >= 0.98f) 1f
                else it
            }

            pbContentProgress.isVisible = progress > 0f
            pbContentProgress.progress = (100*progress).toInt()

            tvPercentage.apply {
                isVisible = progress > 0f
                text = "%d%%".format((100*progress).toInt())
            }

            Glide.with(ivCover)
                .load(item.cardImage)
                .transform(CenterCrop())
                .into(ivCover)

            holder.itemView.setOnClickListener { onContentClick(item) }
            ivBookmark.setOnClickListener { onBookmarkClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentItemHolder {
        return ContentItemHolder(ItemLibraryContentItemV2Binding
            .inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private object ContentItemNoOpAction {
        val NO_OP_FIRST : (Content) -> Unit = { }
        val NO_OP_SECOND : (Content) -> Unit = { }
    }

    /**
     * Items with the same id are treated as one item, and they are rebound when the two values are
     * not equal.
     */
    class ContentItemDiffCallback : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(old: Content, new: Content) = old.id == new.id

        override fun areContentsTheSame(old: Content, new: Content) = old == new
    }

    companion object {
        val diffCallback = ContentItemDiffCallback()
    }
}
