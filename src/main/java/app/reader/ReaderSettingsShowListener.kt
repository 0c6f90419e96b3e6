/*
 * Shows the reader settings panel as soon as its show animation starts, so the views are visible
 * while they animate.
 */
package app.reader

import android.animation.Animator
import android.view.View
import app.util.dpToPxFloat
import app.ui.binding.ReaderScreenBinding

class ReaderSettingsShowListener(val binding: ReaderScreenBinding) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        // The 4 dp elevation is converted to pixels because View.elevation takes a pixel value.
        binding.toolbar.elevation = 4f.dpToPxFloat()
        binding.settingsLayout.visibility = View.VISIBLE
        binding.readerSettingsView.visibility = View.VISIBLE
    }
}
