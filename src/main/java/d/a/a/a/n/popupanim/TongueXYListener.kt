/*
 * Same as PopupLayoutXYListener but for the word popup's tongue view, so both can read one
 * animator carrying X and Y values.
 */
package d.a.a.a.n.popupanim

import android.animation.ValueAnimator
import android.view.View
import learn.english.lango.databinding.ViewWordPopupBinding as ToggleGroupBinding

class TongueXYListener(val popupBinding: ToggleGroupBinding) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        popupBinding.ivTongue.x = animator.getAnimatedValue(View.X.name) as Float
        popupBinding.ivTongue.y = animator.getAnimatedValue(View.Y.name) as Float
    }
}
