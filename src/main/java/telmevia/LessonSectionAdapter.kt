/*
 * Shows lesson sections as cards in a RecyclerView list. Each bound row loads the section image,
 * localizes the title and description for the context's language, and styles the card by its
 * active and completed flags. Taps go to onSectionClick, which the owner sets on the adapter. New
 * lists are matched by section id and then compared by those two flags.
 */
package telmevia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.lesson.preview.LessonSectionUiWrapper
import app.ui.binding.ItemListLessonSectionBinding
import app.util.dpToPxFloat
import app.util.languageCode
import app.util.locale
import com.bumptech.glide.Glide
import app.util.localized

class LessonSectionAdapter : ListAdapter<LessonSectionUiWrapper, LessonSectionAdapter.SectionViewHolder>(diffCallback) {

    /**
     * This is read when a tap happens, not when the row is bound, so setting it after rows exist
     * still works. While it is null, taps do nothing.
     */
    var onSectionClick: ((LessonSectionUiWrapper) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemListLessonSectionBinding.inflate(inflater, parent, false)
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val context = holder.itemView.context
        // A new listener is made on every bind and holds this position's item, so a recycled view
        // reports the section it now shows.
        holder.itemView.setOnClickListener(SectionClickListener(holder, item))
        Glide.with(binding.ivImage).load(item.lessonSection.image).into(binding.ivImage)
        binding.root.alpha = if (item.isActive) 1.0f else 0.9f
        // An active card gets alpha 1.0 and 8 dp elevation, and an inactive one gets 0.9 and 2 dp.
        binding.root.cardElevation = (if (item.isActive) 8.0f else 2.0f).dpToPxFloat()
        // Only the first character is title-cased with the context locale, so "reading" becomes
        // "Reading".
        binding.tvTitle.text = item.lessonSection.title.localized(context.languageCode()).replaceFirstChar { it.titlecase(context.locale()) }
        binding.tvDesc.text = item.lessonSection.description.localized(context.languageCode())
        binding.ivCompleted.visibility =
            if (item.isCompleted) View.VISIBLE else View.GONE
    }

    inner class SectionClickListener(
        private val holder: SectionViewHolder,
        private val section: LessonSectionUiWrapper
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            onSectionClick?.invoke(section)
        }
    }

    inner class SectionViewHolder(
        val binding: ItemListLessonSectionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<LessonSectionUiWrapper>() {

            // A row is rebound when isActive or isCompleted differs between the old and new lists.
            override fun areContentsTheSame(oldItem: LessonSectionUiWrapper, newItem: LessonSectionUiWrapper): Boolean {
                return (oldItem.isActive == newItem.isActive
                        && oldItem.isCompleted == newItem.isCompleted)
            }

            override fun areItemsTheSame(oldItem: LessonSectionUiWrapper, newItem: LessonSectionUiWrapper): Boolean {
                // Rows are matched by lessonSection.section, so two entries with the same section
                // value count as one item.
                return oldItem.lessonSection.section == newItem.lessonSection.section
            }
        }
    }
}
