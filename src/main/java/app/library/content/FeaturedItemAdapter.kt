/*
 * Binds content items into cards for the featured row, showing background color, cover, title,
 * paid and bookmark state. Card and bookmark clicks go to the two callback properties, which the
 * owning row replaces on every bind. Items are matched by id and rebound when their values differ.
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
import learn.english.lango.huawei.databinding.ItemLibraryFeaturedItemV2Binding

class FeaturedItemAdapter : ListAdapter<Content, FeaturedItemAdapter.FeaturedItemHolder>(diffCallback) {

    inner class FeaturedItemHolder(val binding : ItemLibraryFeaturedItemV2Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The listeners read these properties at click time, so a callback assigned after binding is
     * the one that runs.
     */
    var onContentClick : (Content) -> Unit = FeaturedItemNoOpAction.NO_OP_SECOND
    var onBookmarkClick : (Content) -> Unit = FeaturedItemNoOpAction.NO_OP_FIRST

    override fun onBindViewHolder(holder: FeaturedItemHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        // Each card takes its background color from the item it shows.
        binding.root.setCardBackgroundColor(item.backgroundColor)

        val lang = holder.itemView.context.languageCode
        binding.tvContentTitle.text = item.title.localizedLabel(lang)

        Glide.with(binding.ivCover)
            .load(item.cardImage)
            .centerCrop()
            .into(binding.ivCover)

        binding.ivPremium.isVisible = item.isPaid

        // Listeners are set again on every bind so they capture the item now at this position, not
        // one bound earlier to this reused holder.
        holder.itemView.setOnClickListener { onContentClick(item) }

        binding.ivBookmark.isSelected = item.isFavorite
        binding.ivBookmark.setOnClickListener { onBookmarkClick(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedItemHolder =
        FeaturedItemHolder(ItemLibraryFeaturedItemV2Binding
            .inflate(LayoutInflater.from(parent.context), parent, false))

    private object FeaturedItemNoOpAction {
        val NO_OP_FIRST : (Content) -> Unit = { }
        val NO_OP_SECOND : (Content) -> Unit = { }
    }

    /**
     * Same rules as ContentItemAdapter: matching ids mean the same item, and value inequality
     * triggers a rebind.
     */
    class FeaturedItemDiffCallback : DiffUtil.ItemCallback<Content>() {

        override fun areItemsTheSame(old: Content, new: Content) =
            old.id == new.id

        override fun areContentsTheSame(old: Content, new: Content) =
            old == new
    }

    companion object {
        val diffCallback = FeaturedItemDiffCallback()
    }
}
