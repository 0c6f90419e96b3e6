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
        // Nullable values are forwarded as given; a null view makes this a no-op.
        view?.updateMargins(
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom
        )
    }
}
