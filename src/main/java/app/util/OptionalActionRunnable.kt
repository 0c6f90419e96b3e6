/*
 * Runnable that runs the action when one was given and otherwise does nothing.
 */
package app.util

class OptionalActionRunnable(private val action: (() -> Unit)?) : Runnable {
    override fun run() {
        action?.invoke()
    }
}
