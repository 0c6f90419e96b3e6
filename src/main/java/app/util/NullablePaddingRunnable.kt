package app.util

import android.view.View

class NullablePaddingRunnable(
    private val view: View?,
    private val paddingLeft: Int?,
    private val paddingTop: Int?,
    private val paddingRight: Int?,
    private val paddingBottom: Int?
) : Runnable {
    override fun run() {
        // Null values keep the current padding; a null view makes this a no-op.
        view?.let {
            it.setPadding(
                paddingLeft ?: it.paddingLeft,
                paddingTop ?: it.paddingTop,
                paddingRight ?: it.paddingRight,
                paddingBottom ?: it.paddingBottom
            )
        }
    }
}
