/*
 * Lists vocabulary items as rows built by hand from item_vocabulary_adapter, each showing the
 * capitalized text and either a check icon for learned words or a box indicator for words being
 * learned. Taps on a row and on its end icon go to VocabularyItemClickListener, which is given the
 * holder, whose adapter field leads back to this adapter's events channel. Row updates come
 * through ListAdapter, with diffCallback deciding identity and content.
 */
package app.vocabulary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.library.state.VocabularyAction
import app.domain.model.LearningStatus
import app.ui.binding.WordBoxItemBinding
import kotlinx.coroutines.channels.Channel as j
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.huawei.R
import learn.english.lango.presentation.home.vocabulary.widget.WordBoxIndicatorView
import unnamed.VocabularyItemClickListener

class VocabularyAdapter :
    ListAdapter<VocabularyItem, VocabularyAdapter.VocabularyViewHolder>(diffCallback) {

    /**
     * Conflated: only the latest unread action is kept, and sending never suspends.
     */
    @JvmField val events: j<VocabularyAction> = j(j.CONFLATED)

    /**
     * Returns the adapter itself, so code that reaches for differ gets the same ListAdapter.
     */
    val differ: VocabularyAdapter get() = this

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VocabularyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vocabulary_adapter, parent, false)
        // Binds the views by hand; the first missing one is reported by its id
        var missingId = R.id.boxIndicator
        // Each lookup runs only if the previous view was found, and missingId is advanced just
        // before it, so on failure it names the view that was not found.
        val boxIndicator = itemView.findViewById<WordBoxIndicatorView>(R.id.boxIndicator)
        if (boxIndicator != null) {
            missingId = R.id.flState
            val flState = itemView.findViewById<FrameLayout>(R.id.flState)
            if (flState != null) {
                missingId = R.id.ivChecked
                val ivChecked = itemView.findViewById<AppCompatImageView>(R.id.ivChecked)
                if (ivChecked != null) {
                    missingId = R.id.ivOptions
                    val ivOptions = itemView.findViewById<AppCompatImageView>(R.id.ivOptions)
                    if (ivOptions != null) {
                        missingId = R.id.tvWord
                        val tvWord = itemView.findViewById<AppCompatTextView>(R.id.tvWord)
                        if (tvWord != null) {
                            // The layout's root is cast to ConstraintLayout; any other root type
                            // throws ClassCastException here.
                            val binding = WordBoxItemBinding(
                                itemView as ConstraintLayout,
                                boxIndicator,
                                flState,
                                ivChecked,
                                ivOptions,
                                tvWord
                            )
                            return VocabularyViewHolder(binding)
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name of that id for the message.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: VocabularyViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            labelText.setText(item.text.capitalize())
            // The row and its end icon get the same listener class, told apart only by the first
            // argument: 0 for the row and 1 for the icon.
            root.setOnClickListener(VocabularyItemClickListener(0, holder, item))
            iconEnd.setOnClickListener(VocabularyItemClickListener(1, holder, item))
            // LEARNED shows only the check icon and LEARNING only the indicator; any other status
            // hides both.
            iconStart.isVisible = item.status == LearningStatus.LEARNED
            indicatorView.isVisible = item.status == LearningStatus.LEARNING
            // The box number is set even while the indicator is hidden.
            indicatorView.setBoxNum(item.box)
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<VocabularyItem>() {
            override fun areItemsTheSame(oldItem: VocabularyItem, newItem: VocabularyItem): Boolean {
                // Identity is full equality, so an item whose fields changed is matched to no old
                // item and is handled as a removal plus an insertion.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: VocabularyItem, newItem: VocabularyItem): Boolean {
                // DiffUtil asks this only for pairs found equal above, and equal objects share a
                // hash code under the equals contract.
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }

    inner class VocabularyViewHolder(val binding: WordBoxItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /** The adapter whose events the row listeners post to. */
        @JvmField val adapter = this@VocabularyAdapter
    }
}
