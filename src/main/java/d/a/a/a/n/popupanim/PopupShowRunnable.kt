/*
 * Positions the sentence popup and its tongue beside a tapped word, clamped vertically inside the
 * host view. It reads measured sizes, so it must run after layout. A hidden popup is placed at
 * once and shown; a visible one slides both views' Y over 200 ms through PopupLayoutYListener and
 * TongueYListener.
 */
package d.a.a.a.n.popupanim

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import app.util.updateMargins
import learn.english.lango.huawei.R
import learn.english.lango.presentation.reader.widget.SentencePopupView

class PopupShowRunnable(
    val sentencePopupView: SentencePopupView,
    val wordRect: RectF,
    val showWithAnimation: Boolean
) : Runnable {

    override fun run() {
        val sentencePopupView = sentencePopupView
        val wordRect = wordRect
        val showWithAnimation = showWithAnimation

        val binding = sentencePopupView.binding
        val context = sentencePopupView.context

        val popupElevation =
            context.resources.getDimensionPixelSize(R.dimen.word_popup_elevation).toFloat()

        // Lowest allowed top; the bottom margin counts as zero when the params carry none.
        val maxPopupTop = sentencePopupView.height.toFloat() - binding.popupLayout.height.toFloat() -
                ((sentencePopupView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

        val wordPopupX = wordRect.left - binding.ivTongue.width.toFloat()
        // Centres the popup on the word; the popup height is halved in integer math.
        var wordPopupYTarget = wordRect.centerY() - (binding.popupLayout.height / 2)
        val wordPopupMarginRight = sentencePopupView.width.toInt() - wordPopupX - popupElevation

        // Keep the popup inside the view and remember how far it had to be shifted
        var popupOffset = 0f
        // Example: view 1000 and popup 300 give max top 700; centerY 900 gives top 700, offset 50;
        // centerY 100 gives top 0, offset -50.
        if (wordPopupYTarget < 0f) {
            popupOffset = wordPopupYTarget
            wordPopupYTarget = 0f
        }
        val newPopupTop = if (wordPopupYTarget > maxPopupTop) {
            popupOffset = wordPopupYTarget - maxPopupTop
            maxPopupTop
        } else {
            wordPopupYTarget
        }
        // The offset is subtracted, so a 40 px tongue lands at 830 and 130 in those examples.
        val tongueYTarget = wordRect.centerY() - (binding.ivTongue.height / 2) - popupOffset

        val wordPopupMarginRightInt = wordPopupMarginRight.toInt()

        // Only this branch sets the right margin; the animated one changes Y alone.
        if (sentencePopupView.visibility == View.INVISIBLE) {
            binding.popupLayout.y = newPopupTop
            binding.popupLayout.updateMargins(right = wordPopupMarginRightInt)

            binding.ivTongue.y = tongueYTarget
            sentencePopupView.visibility = View.VISIBLE
        } else {
            val popupLayoutYAnimation = AnimatorSet()

            val popupLayoutAnimatorY = ValueAnimator.ofFloat(binding.popupLayout.y, newPopupTop).apply {
                addUpdateListener(PopupLayoutYListener(binding))
                duration = 200
            }

            val tongueAnimatorY = ValueAnimator.ofFloat(binding.ivTongue.y, tongueYTarget).apply {
                addUpdateListener(TongueYListener(binding))
                duration = 200
            }

            popupLayoutYAnimation.playTogether(popupLayoutAnimatorY, tongueAnimatorY)
            popupLayoutYAnimation.start()
        }

        // The flag only gates reporting the offset, truncated to Int, to a non-null
        // actionsListener.
        if (showWithAnimation) {
            sentencePopupView.actionsListener?.onOffsetChanged(popupOffset.toInt())
        }
    }
}
