/*
 * Runnable that shows the soft keyboard through the given WindowInsetsControllerCompat when run.
 */
package app.util

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class ViewVisibilityRunnable(private val target: WindowInsetsControllerCompat) : Runnable {
    override fun run() {
        target.show(WindowInsetsCompat.Type.ime())
    }
}
