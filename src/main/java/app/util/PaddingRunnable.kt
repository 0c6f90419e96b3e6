/*
 * Runnable that sets all four paddings of the view when run. A null view makes it do nothing.
 * Unlike the nullable variant, every side is overwritten.
 */
package app.util

import android.view.View

class PaddingRunnable(
    private val view: View?,
    private val paddingLeft: Int,
    private val paddingTop: Int,
    private val paddingRight: Int,
    private val paddingBottom: Int
) : Runnable {
    override fun run() {
        view?.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom
        )
    }
}
