/*
 * Renders CourseUIWrapper items as course cards in a RecyclerView and forwards card and
 * continue-button taps to a CourseClickListener. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK and rebinds only the rows it reports as changed. Each bind first works out whether
 * the course is an in-development stub, which hides the progress, status and continue views and
 * shows the in-development overlay.
 */
package app.courses.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.CourseStatus
import app.courses.ui.CourseUIWrapper
import app.ui.binding.ItemListCourseBinding
import app.util.dpToPxFloat
import app.util.inflate
import app.util.languageCode
import app.util.localizedText
import app.util.labelformat.requestManagerFor
import app.util.getColorFromAttr as resolveThemeColor
import learn.english.lango.huawei.R

internal class CourseListAdapter(
    private val onItemClick: CourseClickListener
) : ListAdapter<CourseUIWrapper, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Callback for course item click
     */
    internal interface CourseClickListener {
        /**
         * Course click action
         *
         * @param item            [CourseUIWrapper]
         */
        fun onCourseClick(item: CourseUIWrapper)
        /**
         * Course continue click action
         *
         * @param item            [CourseUIWrapper]
         */
        fun onContinueClick(item: CourseUIWrapper)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemListCourseBinding.bind(parent.inflate(R.layout.item_list_course))
        return CourseViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder creates only CourseViewHolder, whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CourseViewHolder).bind(getItem(position))
    }

    private inner class CourseViewHolder(
        val binding: ItemListCourseBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // Language code used to pick the localized course texts
        val context by lazy { binding.root.context.languageCode }

        fun bind(item: CourseUIWrapper) = binding.apply {
            // A stub is a course whose status is IN_DEVELOPMENT; it gets the variant background
            // colour and is shown without its progress and purchase details.
            val isStub = item.course.status == CourseStatus.IN_DEVELOPMENT
            val cardBackgroundColor =
                if (isStub) {
                    binding.root.context.resolveThemeColor(
                        R.attr.colorBackgroundFloatingVariant
                    )
                } else {
                    binding.root.context.resolveThemeColor(
                        R.attr.colorBackgroundFloating
                    )
                }
            root.apply {
                // Only the selected card is raised, by 8dp converted to pixels; all others lie
                // flat.
                cardElevation = if (item.isSelected) 8f.dpToPxFloat() else 0f
                setCardBackgroundColor(cardBackgroundColor)
                // Listeners are set again on every bind, so a recycled holder always reports the
                // item it currently shows.
                setOnClickListener { onItemClick.onCourseClick(item) }
            }
            binding.ivImage.let { imageView ->
                requestManagerFor(imageView)
                    .load(item.course.image)
                    .into(imageView)
            }
            // Course title
            tvTitle.text = item.course.title.localizedText(context)
            tvTitle.tag = item.course.id
            // Course description
            tvDesc.text = item.course.description.localizedText(context)
            // Course level
            tvCourseId.text = item.course.englishLevel.formatWithSubLevel(item.course.englishSubLevel)
            // Progress stuff
            val completedLessons = item.lessons.count { it.progress == 100f }
            pbProgress.apply {
                // The bar shows only when the course is selected or started, not finished, has at
                // least one lesson at exactly 100 and is not a stub; for example, progress 40 with
                // no completed lesson stays hidden.
                visibility = if ((item.isSelected || item.progress > 0f) &&
                    item.progress < 100f && completedLessons > 0 && !isStub
                ) View.VISIBLE else View.GONE
                // The float progress is truncated, so 99.9 shows as 99.
                progress = item.progress.toInt()
            }
            ivStatus.apply {
                val icon = when {
                    // A complete course gets the done icon; any other course gets the premium
                    // icon, which is shown only when the course is premium.
                    item.isComplete -> R.drawable.ic_done
                    else -> R.drawable.ic_premium
                }
                setImageResource(icon)
                visibility = if ((item.isComplete || item.isPremium) && !isStub) {
                    View.VISIBLE
                } else View.GONE

            }
            // Continue button
            btnContinue.apply {
                visibility = if (item.isSelected && !isStub) View.VISIBLE else View.GONE
                setOnClickListener { onItemClick.onContinueClick(item) }
            }
            // Lessons count
            tvLessonProgressCount.apply {
                visibility = if (isStub) View.GONE else View.VISIBLE
                // With 3 of 10 lessons completed the text reads "3/10"; with none it falls back to
                // the plural string for course.lessonCount, which is taken from the course rather
                // than from lessons.size.
                text = if (completedLessons > 0) {
                    "%d/%d".format(
                        completedLessons,
                        item.lessons.size
                    )
                } else {
                    binding.root.resources
                        .getQuantityString(
                            R.plurals.lessons, item.course.lessonCount,
                            item.course.lessonCount
                        )
                }
            }
            // In development stuff
            vInDevelopment.visibility = if (isStub) View.VISIBLE else View.GONE
        }

    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CourseUIWrapper>() {
            // Rows are matched by course id, so reordering keeps each card's holder.
            override fun areItemsTheSame(
                oldItem: CourseUIWrapper,
                newItem: CourseUIWrapper
            ): Boolean = oldItem.course.id == newItem.course.id

            // Only selection and progress are compared, so for the same id a change in any other
            // field does not trigger a rebind.
            override fun areContentsTheSame(
                oldItem: CourseUIWrapper,
                newItem: CourseUIWrapper
            ): Boolean = oldItem.isSelected == newItem.isSelected &&
                oldItem.progress == newItem.progress
        }
    }
}
