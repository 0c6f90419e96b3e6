/*
 * Shows a translation quiz's answer words as fixed-height rows and reports taps through the
 * itemClicks channel. Each bind gives the row a WordClickListener, which finds the row's position
 * and offers a QuizAction that the fragment collects. The quiz type decides whether a row shows
 * the word's text or its localized text. Each wrapper's state sets the cell's look.
 */
package app.quiz.translation.args

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.quiz.translation.ui.QuizAction
import app.quiz.translation.ui.VocabularyItemUiWrapper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter as t
import learn.english.lango.utils.widgets.applyState
import kotlinx.coroutines.channels.Channel
import learn.english.lango.domain.model.TranslationQuizType
import learn.english.lango.huawei.R
import learn.english.lango.utils.widgets.TextCellView

class TranslationQuizAdapter(
    private val translationQuizType: TranslationQuizType,
    private val itemHeight: Int
) : t<VocabularyItemUiWrapper, TranslationQuizAdapter.TranslationQuizViewHolder>(diffCallback) {

    /**
     * This is a rendezvous channel, so offer succeeds only while a collector is waiting, and
     * otherwise the tap is dropped.
     */
    val itemClicks = Channel<QuizAction>()

    override fun onBindViewHolder(holder: TranslationQuizViewHolder, position: Int) {
        val wrapper = getItem(position)
        holder.containerView.setOnClickListener(WordClickListener(holder, wrapper))
        // The cell's background covers the row and takes its taps: it hands them to the row.
        holder.wordView.listener = { holder.containerView.performClick() }
        // SOURCE_TO_TARGET shows item.text, and every other quiz type shows the localized text.
        holder.wordView.text = if (translationQuizType == TranslationQuizType.SOURCE_TO_TARGET) {
            wrapper.item.text
        } else {
            wrapper.item.getLocalizedText(holder.itemView.context)
        }
        holder.wordView.applyState(wrapper.state)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TranslationQuizViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_list_quiz_item, parent, false)
        return TranslationQuizViewHolder(view)
    }

    inner class TranslationQuizViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {
        // Lets the click listener reach the adapter's click channel
        val adapter: TranslationQuizAdapter = this@TranslationQuizAdapter

        /**
         * Sets the row height once per holder. Reassigning layoutParams makes the view apply the
         * changed height.
         */
        init {
            (containerView.layoutParams as RecyclerView.LayoutParams).height = itemHeight
            containerView.layoutParams = containerView.layoutParams
        }

        val wordView: TextCellView = containerView.findViewById<TextCellView>(R.id.wordView)!!
    }

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<VocabularyItemUiWrapper>() {
            // Contents are compared only by state, so a state change rebinds a row while its
            // identity stays the same.
            override fun areContentsTheSame(oldItem: VocabularyItemUiWrapper, newItem: VocabularyItemUiWrapper) = oldItem.state == newItem.state

            override fun areItemsTheSame(oldItem: VocabularyItemUiWrapper, newItem: VocabularyItemUiWrapper) = oldItem.item == newItem.item
        }
    }
}
