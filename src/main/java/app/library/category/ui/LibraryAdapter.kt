/*
 * Builds the library screen as a vertical list of categories. The featured category becomes a
 * paged carousel, and every other category becomes a titled horizontal row backed by
 * ContentItemAdapter. All inner rows take item views from one shared pool. Each row saves its
 * scroll offset when its holder is recycled and restores it after its next list is submitted,
 * keyed by the category's analytics title. Clicks from both kinds of row become LibraryListItem
 * values in one flow, exposed as itemEvents.
 */
package app.library.category.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import learn.english.lango.utils2.ScrollListener
import learn.english.lango.utils2.ScrollPositionStore
import app.ui.spacing.SpacingItemDecoration
import app.android.learning.databinding.ItemLibraryContentBinding
import app.android.learning.databinding.ItemLibraryFeaturedBinding
import app.content.model.LibraryCategory
import library.category.item.LibraryListItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import learn.english.lango.huawei.R
import app.util.dpToPx
import app.util.throttleFirst
import learn.english.lango.domain.model.LibraryCategoryType
import app.util.setupNestedScrolling

internal class LibraryAdapter : ListAdapter<LibraryCategory, LibraryAdapter.BaseViewHolder>(diffCallback) {

  private val sharedViewPool = RecyclerView.RecycledViewPool()

  private val scrollPositions = ScrollPositionStore()

  /**
   * With no replay and a one-slot buffer, tryEmit never suspends, but an event is lost when nobody
   * is collecting or when the slot is still full.
   */
  private val itemClicks = MutableSharedFlow<LibraryListItem>(extraBufferCapacity = 1)

  val itemEvents: Flow<LibraryListItem> = itemClicks.throttleFirst(500L)

  init {
    // Ids come from the category type's ordinal, and stable ids must be unique, so each type may
    // appear only once in the list.
    setHasStableIds(true)
  }

  override fun getItemId(position: Int): Long {
    return getItem(position).type.ordinal.toLong()
  }

  override fun getItemViewType(position: Int): Int {
    // 1 selects the featured carousel and 2 a plain category row; onCreateViewHolder treats any
    // value other than 1 as a row.
    return if (getItem(position).type == LibraryCategoryType.FEATURED) 1 else 2
  }

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      1 -> FeaturedViewHolder(ItemLibraryFeaturedBinding.inflate(inflater, parent, false))
      else -> CategoryViewHolder(ItemLibraryContentBinding.inflate(inflater, parent, false))
    }
  }

  override fun onViewRecycled(holder: BaseViewHolder) {
    holder.onRecycled()
  }

  abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(category: LibraryCategory)

    open fun onRecycled() {}
  }

  private inner class CategoryViewHolder(
    private val binding: ItemLibraryContentBinding
  ) : BaseViewHolder(binding.root), ScrollPositionStore.ScrollKeyProvider {

    private val itemAdapter: ContentItemAdapter

    private var category: LibraryCategory? = null

    init {
      val spacing = dpToPx(5)
      val lastItemSpacing = dpToPx(5)
      val spacingDecoration =
        SpacingItemDecoration(spacing, 0, lastItemSpacing = lastItemSpacing)
      itemAdapter = ContentItemAdapter()

      binding.rvContentItems.apply {
        layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // Sharing one pool lets item views that scroll out of one row be reused by another row
        // instead of being inflated again.
        setRecycledViewPool(sharedViewPool)
        adapter = itemAdapter
        addItemDecoration(spacingDecoration)
        setupNestedScrolling()
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        addOnScrollListener(ScrollListener(scrollPositions, this@CategoryViewHolder))
      }
    }

    override fun getScrollKey(): String? {
      return category?.analyticsTitle
    }

    override fun bind(category: LibraryCategory) {
      this.category = category

      with(binding) {
        tvSectionTitle.setText(category.getLocalizedTitle(itemView.context))

        with(itemAdapter) {
          // The callbacks are replaced on every bind so that clicks carry the title of the
          // category shown now, not one bound earlier.
          onItemClick = { itemClicks.tryEmit(LibraryListItem.CategoryTitleItem(it, category.analyticsTitle)) }
          onBookmarkClick = { itemClicks.tryEmit(LibraryListItem.PlainLibraryItem(it)) }

          val list = category.content
          // This block runs after the new list has been applied, so the offset is restored against
          // the new items.
          submitList(list) {
            // Jump to the start once when flagged, otherwise restore the saved scroll position
            if (category.featured) {
              rvContentItems.scrollToPosition(0)
            } else {
              scrollPositions.restore(rvContentItems, this@CategoryViewHolder)
            }
            // The flag is cleared on the category object itself, so later binds of the same object
            // restore the saved offset instead of jumping to the start again.
            category.featured = false
          }
        }
      }
    }

    override fun onRecycled() {
      // The offset must be saved before category is cleared, because the key for the saved offset
      // is read from it.
      scrollPositions.save(binding.rvContentItems, this)
      category = null
    }
  }

  private inner class FeaturedViewHolder(
    binding: ItemLibraryFeaturedBinding
  ) : BaseViewHolder(binding.root) {

    private val featuredAdapter = LibraryCategoryAdapter()

    init {
      with(binding) {
        vpFeatured.adapter = featuredAdapter
        // Keeps three pages on each side of the current one laid out, so neighbouring pages exist
        // for the transformer to shift.
        vpFeatured.offscreenPageLimit = 3
        val layoutDirection = binding.root.resources.configuration.layoutDirection
        vpFeatured.setPageTransformer(FeaturedPageTransformer(layoutDirection))
        TabLayoutMediator(tabPagerIndicator, vpFeatured, NoOpTabConfigurator).attach()
      }
    }

    override fun bind(category: LibraryCategory) {
      with(featuredAdapter) {
        submitList(category.content)
        onItemClick = { itemClicks.tryEmit(LibraryListItem.CategoryTitleItem(it, category.analyticsTitle)) }
        onSecondaryItemClick = { itemClicks.tryEmit(LibraryListItem.PlainLibraryItem(it)) }
      }
    }
  }

  private object NoOpTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
  }

  private class FeaturedPageTransformer(private val layoutDirection: Int) :
    ViewPager2.PageTransformer {

    override fun transformPage(pageView: View, position: Float) {
      var tempPosition = position
      // Negating the position in right-to-left layouts makes the shifts follow the swipe direction
      // as seen on screen.
      if (layoutDirection != View.LAYOUT_DIRECTION_LTR) {
        tempPosition = -tempPosition
      }

      with(pageView) {
        // For example, with width 400 and position 1, the author moves 100 right, the title 200
        // right, and the cover and premium badge 400 left. Every page layout must contain all four
        // ids, or the !! throws.
        findViewById<View>(R.id.tvContentAuthor)!!.translationX = width / 4f * tempPosition
        findViewById<View>(R.id.tvContentTitle)!!.translationX = width / 2f * tempPosition
        findViewById<View>(R.id.ivContentCover)!!.translationX = -width * tempPosition
        findViewById<View>(R.id.ivPremium)!!.translationX = -width * tempPosition
      }
    }
  }

  private companion object {

    private val diffCallback = CategoryDiffCallback()
  }

  private class CategoryDiffCallback : DiffUtil.ItemCallback<LibraryCategory>() {
    override fun areItemsTheSame(oldItem: LibraryCategory, newItem: LibraryCategory): Boolean {
      // Any two categories count as the same item when their classes match, so this check does not
      // use the category's id or type.
      return oldItem::class == newItem::class
    }

    override fun areContentsTheSame(
      oldItem: LibraryCategory,
      newItem: LibraryCategory
    ): Boolean {
      // Only the content lists are compared, so a change in any other field alone does not trigger
      // a rebind.
      return oldItem.content == newItem.content
    }
  }
}
