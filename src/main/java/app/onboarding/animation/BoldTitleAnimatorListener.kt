/*
 * Starts a Lottie animation and turns a title bold when the Animator it listens to starts. Null
 * views are skipped, and the other callbacks do nothing.
 */
package app.onboarding.animation

import android.animation.Animator
import android.graphics.Typeface
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

class BoldTitleAnimatorListener(
    private val lottieAnimationView: LottieAnimationView?,
    private val title: TextView?,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        lottieAnimationView?.playAnimation()
        // Passing the current typeface keeps its family, so only the bold style changes.
        title?.setTypeface(title.typeface, Typeface.BOLD)
    }

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
