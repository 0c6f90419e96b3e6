/*
 * Sets the fragment's top background height to the given view's width. Before layout that width is
 * 0, so the height becomes 0.
 */
package settings

import android.view.View
import learn.english.lango.presentation.home.settings.SettingsFragment

class TopBackgroundSizer(
    private val view: View,
    private val fragment: SettingsFragment
) : Runnable {
    override fun run() {
        fragment.binding.topBackground.apply {
            layoutParams = layoutParams.apply { height = view.width }
        }
    }
}
