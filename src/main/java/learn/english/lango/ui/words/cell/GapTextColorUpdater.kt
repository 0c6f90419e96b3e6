package learn.english.lango.ui.words.cell

import android.animation.ValueAnimator

class GapTextColorUpdater(private val gapView: WordGapView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must come from ArgbEvaluator, so the value is a packed ARGB Int.
        gapView.binding.textView.setTextColor(animation.animatedValue as Int)
    }
}
