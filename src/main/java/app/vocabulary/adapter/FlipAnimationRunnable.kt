/*
 * Finishes a card flip: it swaps which side's views are visible, then turns the holder's card from
 * edge-on back to face-on over 250 ms. When that ends, it clears the holder's animating flag and
 * toggles the side the holder records.
 */
package app.vocabulary.adapter

import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import app.ui.binding.WordOfTheDayBinding

class FlipAnimationRunnable(
    private val binding: WordOfTheDayBinding,
    private val holder: WordOfTheDayAdapter.WordOfTheDayViewHolder,
) : Runnable {

    override fun run() = binding.run {
        groupEnglishSide.isVisible = !groupEnglishSide.isVisible
        groupTranslationSide.isVisible = !groupTranslationSide.isVisible

        // At 90 degrees the card is edge-on, so the side swap above is not seen.
        holder.itemView.rotationY = 90f
        holder.itemView.animate()
            .withLayer()
            .rotationY(0f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(250L)
            .setInterpolator(LinearInterpolator())
            .withEndAction {
                holder.isAnimating = false
                holder.isShowingTranslation = !holder.isShowingTranslation
            }.start()

        Unit
    }
}
