/*
 * Shows chapters in a RecyclerView list, diffing rows by chapterId and using it as the stable item
 * id. Each row shows a numbered title, a translated name hidden when empty, a progress bar while
 * downloading and a status icon chosen from progress, paid and downloaded state. A tap on a row
 * calls the supplied callback with that row's chapter.
 */
package app.main.core.ui.chapter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChapterItemBinding
import app.content.model.Chapter
import app.main.core.ui.chapter.model.ChapterUiWrapper
import learn.english.lango.huawei.R
import app.util.languageCode
import app.util.translation

class ChapterAdapter(private val clickListener: ((Chapter) -> Unit)) :
    ListAdapter<ChapterUiWrapper, ChapterAdapter.ChapterViewHolder>(CHAPTER_DIFF) {

  init {
    // Relies on getItemId returning chapterId, the same key the diff uses for identity.
    setHasStableIds(true)
  }

  companion object {

    private val CHAPTER_DIFF = object : DiffUtil.ItemCallback<ChapterUiWrapper>() {
      override fun areItemsTheSame(oldItem: ChapterUiWrapper, newItem: ChapterUiWrapper): Boolean {
        return oldItem.chapter.chapterId == newItem.chapter.chapterId
      }

      override fun areContentsTheSame(
          oldItem: ChapterUiWrapper, newItem: ChapterUiWrapper): Boolean {
        // Data class equality over position, chapter and isDownloading, so a change in any of them
        // rebinds the row.
        return oldItem == newItem
      }
    }
  }

  override fun getItemId(position: Int): Long = getItem(position).chapter.chapterId.toLong()

  override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
    val item = getItem(position)

    val binding = holder.binding

    // The wrapper's position, not the adapter position, fills the chapter number in the title.
    val order = item.position
    val chapter = item.chapter
    val isDownloading = item.isDownloading

    // Progress at or above 0.98 counts as complete, e.g. 0.985 is complete and 0.97 is not.
    val isCompleted = chapter.progress >= 0.98

    binding.tvChapterTitle.text = holder.itemView.context.getString(R.string.chapter_ordered_template, order)
    val name: String = chapter.title.translation(holder.itemView.context.languageCode())
    binding.tvChapterName.text = name
    binding.tvChapterName.isVisible = name.isNotEmpty()

    binding.pbDownloading.isVisible = isDownloading
    // Checked in order: a completed paid chapter shows the checkbox, not the premium icon.
    binding.ivStatus.setImageResource(
        when {
          isCompleted -> R.drawable.ic_toggle_checkbox
          chapter.isPaid -> R.drawable.ic_premium
          else -> R.drawable.ic_download
        })

    // Hidden while downloading, and for downloaded chapters unless completed; e.g. downloaded at
    // 0.5 progress hides it, while not downloaded shows it.
    val isVisible = !isDownloading && (!chapter.isDownloaded || isCompleted)
    binding.ivStatus.visibility = if (isVisible) View.VISIBLE else View.GONE

    // Set again on every bind, so a recycled row reports the chapter it currently shows.
    holder.itemView.setOnClickListener(
        ChapterClickListener(
            chapter = chapter, clickListener = clickListener, holder = holder, item = item))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
    val binding = ChapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ChapterViewHolder(binding)
  }

  inner class ChapterViewHolder(val binding: ChapterItemBinding) : RecyclerView.ViewHolder(binding.root)
}
