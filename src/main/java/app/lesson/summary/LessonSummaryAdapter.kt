/*
 * Shows LessonItem entries as checkbox rows in a RecyclerView and forwards row taps and audio taps
 * to the OnItemClickListener supplied by the owner. The checkbox only displays state. Checking
 * happens when the listener's side rebuilds the list and submits it, and DIFF_CALLBACK then
 * decides which rows are rebound.
 */
package app.lesson.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import courses.summary.lessonitem.LessonItem
import app.ui.binding.ItemListExerciseWordBinding
import app.util.getLayoutInflater
import learn.english.lango.huawei.R

class LessonSummaryAdapter(private val onItemClickListener: OnItemClickListener) : ListAdapter<LessonItem, LessonSummaryAdapter.WordViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val layoutInflater = parent.context.getLayoutInflater()
        val view = layoutInflater.inflate(R.layout.item_list_exercise_word, parent, false)

        return WordViewHolder(ItemListExerciseWordBinding.bind(view))
    }

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            tvWord.text = item.text
            ivAudio.setOnClickListener {
                onItemClickListener.onPlayAudio(item.text)
            }

            root.setOnClickListener {
                onItemClickListener.onItemClicked(item)
            }

            // Items that cannot be checked ignore row taps and show a half-transparent checkbox.
            root.isClickable = item.canBeChecked

            cbWord.alpha = if (item.canBeChecked) 1F else 0.5F
            // The listener is cleared before isChecked is set, so a recycled view's previous
            // listener does not fire while the state is restored.
            cbWord.setOnCheckedChangeListener(null)
            cbWord.isClickable = false
            cbWord.isChecked = item.checked
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LessonItem>() {
            // Identity uses full equality, so contents are compared only for items already
            // considered equal; the checked comparison then matters only if LessonItem equality
            // ignores checked.
            override fun areItemsTheSame(oldItem: LessonItem, newItem: LessonItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: LessonItem, newItem: LessonItem): Boolean {
                return oldItem.checked == newItem.checked
            }
        }
    }

    inner class WordViewHolder(val binding: ItemListExerciseWordBinding) :
            RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClicked(lessonItem: LessonItem)
        fun onPlayAudio(text: String)
    }
}
