/*
 * Hides the view as GONE and restores full alpha, so the view is opaque when shown again. It then
 * runs the optional action, if one was given.
 */
package app.util

import android.view.View

class ViewHideActionRunnable(
    private val view: View,
    private val action: (() -> Unit)?
) : Runnable {
    override fun run() {
        with(view) {
            visibility = View.GONE
            alpha = 1f
            action?.invoke()
        }
    }
}
