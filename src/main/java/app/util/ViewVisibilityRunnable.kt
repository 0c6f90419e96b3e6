package app.util

import i0.i.j.b0

/**
 * Keeps a reference to target until it runs or is discarded.
 */
class ViewVisibilityRunnable(private val target: b0) : Runnable {
    override fun run() {
        target.a.a(8)
    }
}
