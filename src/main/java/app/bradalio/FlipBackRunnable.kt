/*
 * Runs as the end action of the half-turn that FlipClickListener starts. It swaps which side group
 * is visible, then turns the card back to flat at full size over 250 ms and clears isFlipping.
 */
package app.bradalio

import android.view.View
import android.view.animation.LinearInterpolator
import app.ui.binding.ItemBradaLioBinding

class FlipBackRunnable(
    private val binding: ItemBradaLioBinding,
    private val holder: BradaLioAdapter.WordViewHolder,
) : Runnable {
    override fun run() {
        binding.apply {
            groupTarget.visibility = if (groupTarget.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            groupTranslation.visibility = if (groupTranslation.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // The first half ends at -90, so starting from +90 and moving toward 0 keeps the card
        // turning in the same direction.
        holder.itemView.rotationY = 90f
        holder.itemView
            .animate()
            .withLayer()
            .rotationY(0f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(250)
            .setInterpolator(LinearInterpolator())
            .withEndAction {
                holder.isFlipping = false
            }.start()
    }
}
