/*
 * Shows lesson cards in a RecyclerView, turning each LessonUIWrapper into a bound card view.
 * ListAdapter compares submitted lists with DIFF_CALLBACK. Stable IDs come from the lesson id, so
 * a card keeps its identity across list updates. Each view holder looks up the card's child views
 * once when it is created. Binding then fills in the text, image, progress and state icons, and
 * passes clicks on to onItemClick.
 */
package app.home.courses

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.courses.ui.LessonUIWrapper
import app.ui.binding.CardAvatarTextBinding
import app.util.dpToPxFloat
import app.util.inflate as inflate2
import app.util.translation as lang
import app.util.languageCode
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import learn.english.lango.huawei.R

class LessonAdapter(
    val onItemClick: (LessonUIWrapper) -> Unit
) :
    ListAdapter<LessonUIWrapper, LessonAdapter.LessonViewHolder>(
        DIFF_CALLBACK
    ) {
    init {
        // Stable IDs need getItemId to give one unchanging value per item, and the lesson id fills
        // that role, so lesson ids must be unique within a submitted list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).lesson.id.toLong()
    }

    /**
     * Inflates the item layout and checks each required child in a fixed order; the first lookup
     * that returns null ends the chain and falls through to the exception below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder {
        val view = parent.inflate2(R.layout.item_list_lesson)
        // Tracks the view looked up last, so a missing one can be reported by its ID
        var missingId = R.id.ivImage
        val image = view.findViewById<ShapeableImageView>(R.id.ivImage)
        if (image != null) {
            missingId = R.id.ivStatus
            val status = view.findViewById<AppCompatImageView>(R.id.ivStatus)
            if (status != null) {
                missingId = R.id.pbProgress
                val progress = view.findViewById<ProgressBar>(R.id.pbProgress)
                if (progress != null) {
                    missingId = R.id.tvDesc
                    val desc = view.findViewById<MaterialTextView>(R.id.tvDesc)
                    if (desc != null) {
                        missingId = R.id.tvTitle
                        val title = view.findViewById<MaterialTextView>(R.id.tvTitle)
                        if (title != null) {
                            return LessonViewHolder(
                                CardAvatarTextBinding(view as CardView, image, status, progress, desc, title)
                            )
                        }
                    }
                }
            }
        }
        // missingId still holds the last ID looked up, which is the one that came back null; for
        // example, a layout without tvDesc produces a message naming tvDesc.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {
        val item = getItem(position)
        val b = holder.binding
        // The listener captures the item bound at this position, so a click reports whichever item
        // was bound last.
        holder.itemView.setOnClickListener { onItemClick(item) }
        b.secondTextView.tag = item.lesson.id
        val lesson = item.lesson
        // A selected lesson is raised by 4dp of elevation and translationZ and shows four
        // description lines instead of three.
        b.cardView.cardElevation = if (item.isSelected) 4f.dpToPxFloat() else 0f
        b.cardView.translationZ = if (item.isSelected) 4f.dpToPxFloat() else 0f
        b.textView.maxLines = if (item.isSelected) 4 else 3
        // When backgroundColor is not a color string that parseColor accepts, it throws, and
        // runCatching leaves the image background unchanged.
        runCatching {
            b.imageView.setBackgroundColor(Color.parseColor(lesson.backgroundColor))
        }
        Glide.with(b.imageView).load(lesson.cardImage).into(b.imageView)
        b.secondTextView.text = lesson.title.lang(holder.itemView.context.languageCode())
        b.textView.text = lesson.description.lang(holder.itemView.context.languageCode())
        // The bar shows only for a partly done lesson: progress 50 shows it, while 0 or 100 hides
        // it.
        b.progressBar.isVisible = item.progress > 0 && item.progress < 100
        b.progressBar.progress = item.progress.toInt()
        // A finished lesson gets the done icon; otherwise the premium icon is set, but it is
        // visible only when the lesson is premium.
        b.iconView.setImageResource(if (item.isComplete) R.drawable.ic_done else R.drawable.ic_premium)
        b.iconView.isVisible = item.isComplete || item.isPremium
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the child views without looking them up again.
     */
    inner class LessonViewHolder(val binding: CardAvatarTextBinding) :
        RecyclerView.ViewHolder(binding.cardView)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LessonUIWrapper>() {
            override fun areItemsTheSame(
                oldItem: LessonUIWrapper,
                newItem: LessonUIWrapper
            ): Boolean {
                return oldItem.lesson.id == newItem.lesson.id
            }

            override fun areContentsTheSame(
                oldItem: LessonUIWrapper,
                newItem: LessonUIWrapper
            ): Boolean {
                // Contents are compared only by progress and selection, so a change in other
                // fields alone does not cause a rebind.
                return oldItem.progress == newItem.progress && oldItem.isSelected == newItem.isSelected
            }

        }
    }
}
