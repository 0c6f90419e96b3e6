/*
 * Shows a category's content items in a RecyclerView, with rows diffed by id. onCreateViewHolder
 * inflates the row layout and collects its five child views into a TwoImageTextBinding, throwing
 * if any view is missing. onBindViewHolder fills in the title, author, cover image and paid badge,
 * and routes row taps to onItemClick.
 */
package app.library.category.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.Content
import app.ui.binding.TwoImageTextBinding
import app.util.languageCode
import app.util.defaultTranslation as defaultText
import app.util.translation as localize
import learn.english.lango.huawei.R
import com.bumptech.glide.Glide

class LibraryCategoryAdapter :
    ListAdapter<Content, LibraryCategoryAdapter.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Content>() {
            // Items with the same id are the same row. If any other field differs,
            // areContentsTheSame returns false and the row is rebound in place rather than removed
            // and inserted.
            override fun areItemsTheSame(oldItem: Content, newItem: Content) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Content, newItem: Content) = oldItem == newItem
        }
    }

    var onItemClick: ((Content) -> Unit)? = null
    var onSecondaryItemClick: ((Content) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_library_featured_item, parent, false)
        // Every required child view must exist; the first missing one is reported by name
        var missingId = R.id.ivContentCover
        // missingId is advanced before each lookup, so when a lookup returns null it already holds
        // that view's id for the error message.
        val imageFirst = view.findViewById<AppCompatImageView>(R.id.ivContentCover)
        if (imageFirst != null) {
            missingId = R.id.ivPremium
            val imageSecond = view.findViewById<AppCompatImageView>(R.id.ivPremium)
            if (imageSecond != null) {
                missingId = R.id.spaceAuthor
                val space = view.findViewById<Space>(R.id.spaceAuthor)
                if (space != null) {
                    missingId = R.id.tvContentAuthor
                    // The author view is stored as titleText and the title view as subtitleText,
                    // and onBindViewHolder follows the same mapping.
                    val titleText = view.findViewById<AppCompatTextView>(R.id.tvContentAuthor)
                    if (titleText != null) {
                        missingId = R.id.tvContentTitle
                        val subtitleText = view.findViewById<AppCompatTextView>(R.id.tvContentTitle)
                        if (subtitleText != null) {
                            val binding = TwoImageTextBinding(
                                view as ConstraintLayout,
                                imageFirst,
                                imageSecond,
                                space,
                                titleText,
                                subtitleText
                            )
                            return ViewHolder(binding)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            subtitleText.text = item.title.localize(holder.itemView.context.languageCode)

            // The localized author is used unless it is blank, in which case the default text is
            // used. A null author leaves the text view empty.
            val author = item.author?.localize(holder.itemView.context.languageCode)
                ?.takeIf { it.isNotBlank() }
                ?: item.author?.defaultText()
            titleText.text = author
            // Each bind starts a new center-cropped load into imageFirst, which replaces any
            // earlier request on that view when the holder is recycled.
            Glide.with(imageFirst).load(item.featureImage).centerCrop().into(imageFirst)

            imageSecond.isVisible = item.isPaid
            // The listener captures the item bound at this position, so a rebind replaces it with
            // the new item.
            holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    inner class ViewHolder(val binding: TwoImageTextBinding) :
        RecyclerView.ViewHolder(binding.rootView)
}
