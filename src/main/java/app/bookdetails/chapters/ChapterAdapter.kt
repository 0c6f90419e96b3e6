/*
 * Renders the chapter download list from DownloadAction items, which are compared by plain
 * equality. One row type offers downloading all chapters. The other shows a single chapter with
 * its title, name, progress spinner and status icon. Row taps go into a private shared flow, and
 * the screen reads them through clickFlow.
 */
package app.bookdetails.chapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chapter.download.action.ChapterNavigationAction
import app.chapter.download.action.DownloadAction
import app.ui.binding.ChapterItemBinding
import common.extensions.contextOf
import app.util.localize
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import learn.english.lango.huawei.R

class ChapterAdapter : ListAdapter<DownloadAction, ChapterAdapter.ChapterViewHolder>(diffCallback) {

    /**
     * The one-slot buffer lets tryEmit in the click listener hand off an event without suspending.
     * With no subscriber, the event is simply not kept.
     */
    private val clickEvents = MutableSharedFlow<ChapterNavigationAction>(extraBufferCapacity = 1)
    /**
     * A read-only view, so only the adapter can emit.
     */
    val clickFlow: SharedFlow<ChapterNavigationAction> = clickEvents.asSharedFlow()

    class ChapterViewHolder(val binding: ChapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        // Both branches set the visibility of all three status views, so a recycled holder keeps
        // nothing from its previous row.
        when (val downloadAction = getItem(position)) {
            is DownloadAction.DownloadAllAction -> {
                holder.binding.run {
                    tvChapterTitle.text = contextOf().getString(R.string.chapters_download_all)
                    // Shows a checkbox once everything is downloaded, otherwise the download icon.
                    ivStatus.setImageResource(
                        if (downloadAction.isDownloaded)
                            R.drawable.ic_toggle_checkbox
                        else R.drawable.ic_download
                    )
                    ivStatus.isVisible = true
                    tvChapterName.isVisible = false
                    pbDownloading.isVisible = false
                    // This row emits NoopAction, so its tap carries no chapter.
                    holder.itemView.setOnClickListener {
                        clickEvents.tryEmit(ChapterNavigationAction.NoopAction)
                    }
                }
            }
            is DownloadAction.ChapterDownloadAction -> {
                holder.binding.run {
                    val chapter = downloadAction.chapter
                    val isDownloading = downloadAction.isDownloading
                    // Progress of 0.98 or more counts as completed: 0.985 qualifies, 0.97 does
                    // not.
                    val isCompleted = chapter.progress >= 0.98
                    // The number comes from the item's own position field, not the adapter index.
                    tvChapterTitle.text = holder.itemView.context.getString(
                        R.string.chapter_ordered_template,
                        downloadAction.position
                    )
                    val chapterName = holder.itemView.context.localize(chapter.title)
                    tvChapterName.text = chapterName
                    // Hides the name line when localization yields nothing.
                    tvChapterName.isVisible = chapterName.isNotEmpty()
                    pbDownloading.isVisible = isDownloading
                    // Completion outranks the paid badge, so a finished paid chapter shows the
                    // checkbox.
                    ivStatus.setImageResource(
                        when {
                            isCompleted -> R.drawable.ic_toggle_checkbox
                            chapter.isPaid -> R.drawable.ic_premium
                            else -> R.drawable.ic_download
                        }
                    )
                    // Hidden while downloading, and for chapters that are downloaded but
                    // unfinished. For example, a downloaded chapter at 0.5 shows no icon, while
                    // one at 0.99 shows the checkbox.
                    ivStatus.isVisible = !isDownloading && (!chapter.isDownloaded || isCompleted)

                    // Each bind replaces the listener, so a recycled row never emits the chapter
                    // it showed before.
                    holder.itemView.setOnClickListener {
                        clickEvents.tryEmit(ChapterNavigationAction.DownloadAndOpenAction(chapter))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChapterViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding =
            ChapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChapterViewHolder(binding)
    }

    companion object {
        /**
         * Both checks use equals. Any changed field therefore makes DiffUtil treat the item as
         * removed and reinserted rather than updated in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<DownloadAction>() {
            override fun areItemsTheSame(oldItem: DownloadAction, newItem: DownloadAction) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: DownloadAction, newItem: DownloadAction) =
                oldItem == newItem
        }
    }
}
