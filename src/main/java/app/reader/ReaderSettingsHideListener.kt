/*
 * Hides the reader settings panel once its hide animation ends and drops the toolbar elevation to
 * zero.
 */
package app.reader

import android.animation.Animator
import android.view.View
import app.ui.binding.ReaderScreenBinding

class ReaderSettingsHideListener(val binding: ReaderScreenBinding) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    /**
     * Cancel does nothing, so a cancelled animation leaves the views visible. INVISIBLE keeps the
     * views' layout space.
     */
    override fun onAnimationEnd(animator: Animator) {
        binding.toolbar.elevation = 0f
        binding.readerSettingsView.visibility = View.INVISIBLE
        binding.settingsLayout.visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
