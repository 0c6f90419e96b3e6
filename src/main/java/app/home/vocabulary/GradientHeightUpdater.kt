/*
 * Sets the height of the fragment's gradient background to the anchor view's current width.
 * Because it implements both Runnable and (View) -> Unit, it can be posted or passed as a view
 * callback, and invoke runs the same code.
 */
package app.home.vocabulary

import android.view.View
import learn.english.lango.presentation.home.vocabulary.VocabularyFragment

class GradientHeightUpdater(
    private val gradientView: View,
    private val fragment: VocabularyFragment,
    private val anchorView: View
) : Runnable, (View) -> Unit {
    override fun invoke(view: View) = run()

    override fun run() {
        val layoutParams = fragment.binding.vGradientBackground.layoutParams
        layoutParams.height = anchorView.width
        fragment.binding.vGradientBackground.layoutParams = layoutParams
    }
}
