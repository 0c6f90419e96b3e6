/*
 * Shows exercise phrases in a RecyclerView list that wraps around endlessly once it holds more
 * than one phrase. Each row shows the phrase, its translation and an optional image. A tap on the
 * row's speech button goes through PhraseItemClickListener and the holder to onItemClickListener.
 * DiffUtil matches rows by phrase text and compares their contents by hash code.
 */
package app.lesson.phrasereview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.lesson.exercise.ExercisePhrase
import app.ui.binding.ItemPhraseReviewBinding
import com.bumptech.glide.Glide
import learn.english.lango.huawei.R

internal class PhraseReviewAdapter :
    ListAdapter<ExercisePhrase, PhraseReviewAdapter.PhraseViewHolder>(DIFF_CALLBACK) {

    /**
     * Read at click time rather than bind time, so setting or replacing it later also affects rows
     * already bound.
     */
    var onItemClickListener: ((ExercisePhrase) -> Unit)? = null

    // A list with more than one phrase scrolls endlessly
    override fun getItemCount(): Int = if (currentList.size <= 1) super.getItemCount() else Int.MAX_VALUE

    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        // Position may be far past the list size because of the endless count, so the item is
        // fetched through the wrapping lookup.
        val item = getPhrase(position)
        with(holder.binding) {
            tvPhrase.text = item.phrase
            tvPhraseTranslation.text = item.translation
            btnSpeech.setOnClickListener(PhraseItemClickListener(holder, item))
            val image = item.image
            // Both branches set visibility because holders are recycled, and a row without an
            // image must not keep a previous row's visible image view.
            if (image != null) {
                ivPhraseImage.visibility = View.VISIBLE
                Glide.with(ivPhraseImage).load(image).into(ivPhraseImage)
            } else {
                ivPhraseImage.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_phrase_review, parent, false)
        return PhraseViewHolder(ItemPhraseReviewBinding.bind(view))
    }

    fun getPhrase(position: Int): ExercisePhrase {
        // Wraps the virtual position onto the real list: with 3 phrases, position 7 gives 7 % 3 =
        // 1. With an empty list the count is 0, so binding never reaches this division.
        return getItem(position % currentList.size)
    }

    /**
     * ViewHolder item class
     */
    inner class PhraseViewHolder internal constructor(val binding: ItemPhraseReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun invokeItemClick(exercisePhrase: ExercisePhrase) {
            onItemClickListener?.invoke(exercisePhrase)
        }
    }

    companion object {

        val DIFF_CALLBACK: DiffUtil.ItemCallback<ExercisePhrase> =
            object : DiffUtil.ItemCallback<ExercisePhrase>() {
                // Rows are the same item when their phrase text matches, so two entries with equal
                // text count as one item to DiffUtil.
                override fun areItemsTheSame(oldItem: ExercisePhrase, newItem: ExercisePhrase): Boolean =
                    oldItem.phrase == newItem.phrase

                // Contents count as unchanged when hashCode() values are equal.
                override fun areContentsTheSame(oldItem: ExercisePhrase, newItem: ExercisePhrase): Boolean =
                    oldItem.hashCode() == newItem.hashCode()
            }
    }
}
