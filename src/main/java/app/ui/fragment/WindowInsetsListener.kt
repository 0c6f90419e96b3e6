/*
 * Listener that passes system bar insets to a BaseNavHostFragment. The fragment first pads itself
 * through setViewPadding, then adjustInsets picks the rect. updateSystemBarInsets rebuilds the
 * insets from that rect before they are dispatched to child views.
 */
package app.ui.fragment

import android.view.View
import android.view.WindowInsets
import app.util.systemBarInsetsRect
import app.util.updateSystemBarInsets

class WindowInsetsListener(
    private val fragment: BaseNavHostFragment
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = windowInsets.systemBarInsetsRect()
        fragment.setViewPadding(insets.left, insets.top, insets.right, insets.bottom)
        val adjustedInsets = fragment.adjustInsets(insets)
        return windowInsets.updateSystemBarInsets(adjustedInsets)
    }
}
