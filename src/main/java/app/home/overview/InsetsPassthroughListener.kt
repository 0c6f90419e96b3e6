package app.home.overview

import android.view.View
import android.view.WindowInsets

/**
 * A stateless listener that returns the window insets unchanged, leaving them unconsumed and the
 * view unpadded.
 */
object InsetsPassthroughListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets = insets
}
