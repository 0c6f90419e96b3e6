/*
 * Serves as the click handler for both audio buttons on a card. Each click offers a WordItem for
 * the bound word on the adapter's actions channel.
 */
package app.bradalio

import android.view.View
import app.match.pair.QuizItem
import learn.english.lango.domain.model.vocabulary.VocabularyItem

class WordPlayClickHandler(
    private val holder: BradaLioAdapter.WordViewHolder,
    private val item: VocabularyItem,
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.ownerAdapter.actions.offer(QuizItem.WordItem(item))
    }
}
