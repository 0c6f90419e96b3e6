/*
 * Update listener that copies a single animated float onto the sentence popup layout's Y, used by
 * PopupShowRunnable.
 */
package d.a.a.a.n.popupanim

import android.animation.ValueAnimator
import learn.english.lango.databinding.ViewSentencePopupBinding as ExerciseBinding

class PopupLayoutYListener(val popupBinding: ExerciseBinding) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        popupBinding.popupLayout.y = animator.animatedValue as Float
    }
}
