/*
 * Handles a tap on a word card. It reports the side that was showing as a SideItem on the
 * adapter's actions channel, then starts the first half-turn of the flip animation unless a flip
 * is already running.
 */
package app.bradalio

import android.view.View
import android.view.animation.LinearInterpolator
import app.match.pair.QuizItem
import app.match.pair.Side
import app.ui.binding.ItemBradaLioBinding
import learn.english.lango.domain.model.vocabulary.VocabularyItem

class FlipClickListener(
    private val binding: ItemBradaLioBinding,
    private val holder: BradaLioAdapter.WordViewHolder,
    private val item: VocabularyItem,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val side =
            if (binding.groupTarget.visibility == View.VISIBLE) {
                Side.SOURCE
            } else {
                Side.TARGET
            }
        // The side is offered before the isFlipping check, so a tap during a running flip is still
        // reported even though no new animation starts.
        holder.ownerAdapter.actions.offer(QuizItem.SideItem(item, side))
        val v = holder.binding
        // Turn the card half-way; the end action swaps its sides and turns it back.
        if (!holder.isFlipping) {
            holder.itemView
                .animate()
                .withLayer()
                .rotationY(-90.0f)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(250)
                .setInterpolator(LinearInterpolator())
                .withStartAction(FlipBusyRunnable(holder))
                .withEndAction(FlipBackRunnable(v, holder))
                .start()
        }
    }
}
