/*
 * When the Animator it listens to starts, starts the progressViews animation from the given
 * fragment's binding, so both run together. A null progressViews is skipped, and the other
 * callbacks do nothing.
 */
package app.onboarding.animation

import android.animation.Animator
import learn.english.lango.presentation.onboarding.creating_plan.ObCreatingPlanFragment

class PlanAnimatorListener(
    private val fragment: ObCreatingPlanFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        fragment.binding.progressViews?.playAnimation()
    }

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
