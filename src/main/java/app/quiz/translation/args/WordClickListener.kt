/*
 * Turns a tap on a quiz row into a QuizAction, which carries the row's current position and bound
 * word, on the adapter's itemClicks channel.
 */
package app.quiz.translation.args

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.quiz.translation.ui.QuizAction
import app.quiz.translation.ui.VocabularyItemUiWrapper

class WordClickListener(
    private val holder: TranslationQuizAdapter.TranslationQuizViewHolder,
    private val wrapper: VocabularyItemUiWrapper
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val position = holder
            .takeIf { it.bindingAdapter != null }
            ?.let { it.itemView.parent as? RecyclerView }
            ?.adapter
            ?.let {
            val windex = holder.absoluteAdapterPosition
            // This yields -1 for NO_POSITION or for a holder bound to another adapter. A holder
            // without a binding adapter or without a RecyclerView parent gets NO_POSITION.
            if (windex == RecyclerView.NO_POSITION || holder.bindingAdapter != it) {
                -1
            } else {
                windex
            }
        } ?: RecyclerView.NO_POSITION
        holder.adapter.itemClicks.offer(QuizAction(position, wrapper.item))
    }
}
