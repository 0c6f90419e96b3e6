/*
 * Shows library content as cards with a cover, level, author, title, bookmark and reading
 * progress. ListAdapter diffs submitted lists through DIFF_CALLBACK, which matches items by id.
 * When only the bookmark flag changed, DIFF_CALLBACK sends that Boolean as a payload, and the
 * payload overload of onBindViewHolder updates just the bookmark icon. The click handlers are
 * mutable properties that are read at click time, so replacing them takes effect without a rebind.
 * Until they are replaced, they ignore clicks.
 */
package library.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.Content
import app.ui.binding.ProgressItemBinding
import app.util.translation as lang
import app.util.languageCode
import com.google.android.material.imageview.ShapeableImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop as i
import learn.english.lango.huawei.R
import com.bumptech.glide.Glide

class LibraryCategoryAdapter :
    ListAdapter<Content, LibraryCategoryAdapter.LibraryCategoryViewHolder>(
        DIFF_CALLBACK
    ) {
    /**
     * Both handlers start as shared no-op instances, so an unset handler can be called without a
     * null check.
     */
    var onItemClick: (Content) -> Unit = DefaultItemAction.NO_OP_ALT
    var onBookmarkClick: (Content) -> Unit = DefaultItemAction.NO_OP

    /**
     * Looks up the eight required children in order; the first one that is null stops the chain,
     * and the exception below names it through missingId.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryCategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_library_category, parent, false
        )
        // Tracks the view looked up last, so a missing one can be reported by its ID
        var missingId = R.id.author
        val author = view.findViewById<AppCompatTextView>(R.id.author)
        if (author != null) {
            missingId = R.id.ivBookCover
            val bookCover = view.findViewById<ShapeableImageView>(R.id.ivBookCover)
            if (bookCover != null) {
                missingId = R.id.ivBookmark
                val bookmark = view.findViewById<AppCompatImageView>(R.id.ivBookmark)
                if (bookmark != null) {
                    missingId = R.id.ivPremium
                    val premium = view.findViewById<AppCompatImageView>(R.id.ivPremium)
                    if (premium != null) {
                        missingId = R.id.level
                        val level = view.findViewById<AppCompatTextView>(R.id.level)
                        if (level != null) {
                            missingId = R.id.progress
                            val progress = view.findViewById<ProgressBar>(R.id.progress)
                            if (progress != null) {
                                missingId = R.id.title
                                val title = view.findViewById<AppCompatTextView>(R.id.title)
                                if (title != null) {
                                    missingId = R.id.tvPercentage
                                    val percentage = view.findViewById<AppCompatTextView>(R.id.tvPercentage)
                                    if (percentage != null) {
                                        return LibraryCategoryViewHolder(
                                            ProgressItemBinding(
                                                view as ConstraintLayout, author, bookCover, bookmark,
                                                premium, level, progress, title, percentage
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId then names that view, so a layout without
        // tvPercentage reports tvPercentage.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: LibraryCategoryViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // The end icon marks paid content; the subtitle shows the level's title with its indicator
        // drawable at the start.
        binding.iconEnd.isVisible = item.isPaid
        binding.subtitleText.setText(item.level.titleRes)
        binding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            item.level.indicatorDrawableResId, 0, 0, 0
        )
        binding.titleText.text = item.author?.lang(holder.itemView.context.languageCode())
        // Hidden when the author is null or its translation is empty, so the card drops that line.
        binding.titleText.isVisible = !binding.titleText.text.isNullOrEmpty()
        binding.labelOne.text = item.title.lang(holder.itemView.context.languageCode())
        // Nearly finished counts as finished
        val progress = if (item.progress >= 0.98f) 1f else item.progress
        // 0.98 or more is shown as 100; for example, 0.456 gives 45, because toInt truncates 45.6.
        val progressInt = (progress * 100).toInt()
        // The bar and the percentage label appear only once there is some progress; a value of 0
        // hides both.
        binding.progressBar.isVisible = progress > 0
        binding.progressBar.progress = progressInt
        binding.labelTwo.isVisible = progress > 0
        // %% prints a literal percent sign, which gives a label such as 45%.
        binding.labelTwo.text = String.format("%d%%", progressInt)
        Glide.with(binding.imageView)
            .load(item.cardImage)
            .transform(i())
            .into(binding.imageView)
        // Listeners are set on every bind so that each refers to the item now at this position.
        holder.itemView.setOnClickListener { onItemClick(item) }
        binding.iconStart.setOnClickListener {
            onBookmarkClick(item)
        }
        binding.iconStart.isSelected = item.isFavorite
    }

    /**
     * Payload bind: with no payloads it falls back to the full bind; otherwise it applies only the
     * bookmark change.
     */
    override fun onBindViewHolder(
        holder: LibraryCategoryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // DIFF_CALLBACK only ever sends the new isFavorite Boolean, so only the bookmark state
            // and the listeners are refreshed.
            val item = getItem(position)
            holder.itemView.setOnClickListener { onItemClick(item) }
            holder.binding.iconStart.setOnClickListener { onBookmarkClick(item) }
            // Several payloads can be merged into one bind, and the last one carries the newest
            // bookmark state.
            val favorite = payloads.last() as Boolean
            holder.binding.iconStart.isSelected = favorite
        }
    }

    inner class LibraryCategoryViewHolder(val binding: ProgressItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Content>() {
            override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
                // Relies on Content's equals; when it reports a difference, DiffUtil asks
                // getChangePayload for a partial update.
                return oldItem == newItem
            }

            // Only a changed bookmark state is sent as a partial update
            override fun getChangePayload(oldItem: Content, newItem: Content): Any? {
                // Returns the new flag only when isFavorite differs and every other displayed
                // field matches; for example, if the bookmark is toggled while progress also
                // moves, the result is null and the item gets a full rebind.
                return if (oldItem.isFavorite != newItem.isFavorite &&
                    oldItem.isPaid == newItem.isPaid && oldItem.level == newItem.level &&
                    oldItem.author == newItem.author && oldItem.title == newItem.title &&
                    oldItem.progress == newItem.progress && oldItem.cardImage == newItem.cardImage
                ) newItem.isFavorite
                else null
            }
        }
    }
}
