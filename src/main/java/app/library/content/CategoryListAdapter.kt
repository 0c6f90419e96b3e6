/*
 * Shows library categories as rows of a vertical list, each row holding its own horizontal list of
 * content. The first category type gets a featured row backed by FeaturedItemAdapter. The other
 * types get section rows backed by ContentItemAdapter, which share one view pool and keep their
 * scroll position in scrollTracker. Clicks from the inner adapters and the see-all button become
 * LibraryAction values pushed into events, which callers read through debouncedEvents.
 */
package app.library.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.SimpleItemAnimator
import app.content.model.LibraryCategory
import ui.library.model.LibraryAction
import ui.library.model.LibraryAction.BookmarkItem
import ui.library.model.LibraryAction.OpenCategory
import ui.library.model.LibraryAction.OpenItem
import learn.english.lango.utils2.ScrollListener
import learn.english.lango.utils2.ScrollPositionStore
import app.ui.spacing.SpacingItemDecoration as Spacing
import app.util.setupNestedScrolling
import app.util.throttleFirst
import kotlinx.coroutines.flow.MutableSharedFlow
import learn.english.lango.huawei.R
import learn.english.lango.huawei.databinding.ItemLibraryContentV2Binding
import learn.english.lango.huawei.databinding.ItemLibraryFeaturedV2Binding

class CategoryListAdapter : ListAdapter<LibraryCategory, ViewHolder>(CategoryDiffCallback()) {

    /**
     * Every section row's inner list uses this pool, so item views created for one row can be
     * reused by another.
     */
    val viewPool = RecyclerView.RecycledViewPool()

    val scrollTracker = ScrollPositionStore()

    init {
        setHasStableIds(true)
    }

    /**
     * With no replay and one spare buffer slot, tryEmit from a click handler does not suspend. If
     * a collector has not yet taken the buffered value, tryEmit returns false and that click is
     * dropped. With no collectors at all, emitted values are discarded.
     */
    val events = MutableSharedFlow<LibraryAction>(extraBufferCapacity = 1)
    val debouncedEvents = events.throttleFirst(500L)

    override fun getItemId(position: Int) = getItem(position).type.ordinal.toLong()

    /**
     * View type 1 means the featured layout and 2 a section layout. For example, a category whose
     * type ordinal is 3 yields 2, which onCreateViewHolder maps to CategorySectionHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // The first category type uses the featured layout
        return if (item.type.ordinal != 0) 2 else 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as CategoryHolder

        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> FeaturedCategoryHolder(ItemLibraryFeaturedV2Binding
                .inflate(inflater, parent, false))

            else -> CategorySectionHolder(ItemLibraryContentV2Binding
                .inflate(inflater, parent, false))
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder as CategoryHolder

        holder.recycle()
    }

    abstract class CategoryHolder(itemView: View) : ViewHolder(itemView) {

        abstract fun bind(category: LibraryCategory)

        open fun recycle() { }
    }

    inner class FeaturedCategoryHolder(binding: ItemLibraryFeaturedV2Binding) : CategoryHolder(binding.root) {

        private val adapter : FeaturedItemAdapter = FeaturedItemAdapter()

        init {
            binding.rvContentItems.adapter = adapter
            binding.rvContentItems.addItemDecoration(Spacing(
                itemView.resources.getDimensionPixelSize(R.dimen.space_regular),
                0,
                bottomOffset = 0))
        }

        /**
         * The click lambdas capture this bind's category, so they are replaced on every bind and
         * report the analytics title of the category now shown.
         */
        override fun bind(category: LibraryCategory) {
            adapter.submitList(category.content)
            adapter.onContentClick = {
                events.tryEmit(OpenItem(it, category.getAnalyticsTitle()))
            }
            adapter.onBookmarkClick = {
                events.tryEmit(BookmarkItem(it))
            }
        }
    }

    inner class CategorySectionHolder(private val binding: ItemLibraryContentV2Binding) :
        CategoryHolder(binding.root), ScrollPositionStore.ScrollKeyProvider {

        /**
         * Set in bind and cleared in recycle. Both the see-all click and getScrollKey read it, so
         * a recycled row emits nothing and has a null key.
         */
        private var category: LibraryCategory? = null

        private val contentAdapter = ContentItemAdapter()

        init {
            val spacingSize = itemView.resources.getDimensionPixelSize(R.dimen.space_small)
            val spacing = Spacing(spacingSize, 0, bottomOffset = 0)
            val lm = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            binding.rvContentItems.layoutManager = lm
            binding.rvContentItems.setRecycledViewPool(viewPool)
            binding.rvContentItems.adapter = contentAdapter
            binding.rvContentItems.addItemDecoration(spacing)
            binding.rvContentItems.setupNestedScrolling()
            (binding.rvContentItems.itemAnimator as? SimpleItemAnimator)?.let {
                it.supportsChangeAnimations = false
            }
            // This holder is the key provider, so positions are stored under the current
            // category's analytics title.
            binding.rvContentItems.addOnScrollListener(ScrollListener(scrollTracker, this))

            binding.seeAll.setOnClickListener {
                category?.let { cat ->
                    events.tryEmit(OpenCategory(cat))
                }
            }
        }

        override fun getScrollKey(): String? = category?.getAnalyticsTitle()

        override fun bind(category: LibraryCategory) {

            this.category = category

            binding.tvSectionTitle.text = category.getLocalizedTitle(itemView.context)

            contentAdapter.onContentClick = {
                events.tryEmit(OpenItem(it, category.getAnalyticsTitle()))
            }
            contentAdapter.onBookmarkClick = {
                events.tryEmit(BookmarkItem(it))
            }
            // The callback runs after the new list is committed, so scrolling acts on the updated
            // items rather than the old ones.
            contentAdapter.submitList(category.content) {
                // Jump back to the start once if requested, otherwise restore the saved scroll position
                if (category.featured) {
                    binding.rvContentItems.scrollToPosition(0)
                } else {
                    scrollTracker.restore(binding.rvContentItems, this)
                }

                // Clearing the flag on the model object means later binds of the same instance
                // restore the saved position instead of jumping to the start again.
                category.featured = false
            }
        }

        override fun recycle() {
            // Runs before category is cleared, because the key for the saved position comes from
            // getScrollKey, which reads category.
            scrollTracker.save(binding.rvContentItems, this)

            category = null
        }

    }

    /**
     * Rows match when the runtime classes of the two categories are equal. Their contents count as
     * unchanged when the content lists are equal, so differences outside content cause no rebind.
     */
    class CategoryDiffCallback : DiffUtil.ItemCallback<LibraryCategory>() {
        override fun areItemsTheSame(old: LibraryCategory, other: LibraryCategory) =
            old::class == other::class

        override fun areContentsTheSame(old: LibraryCategory, other: LibraryCategory) =
            old.content == other.content
    }

}
