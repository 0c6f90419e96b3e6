/*
 * Wraps a Kotlin (View) -> Unit function as a View.OnClickListener.
 */
package app.bradalio

import android.view.View

class FunctionClickListener(
    private val listener: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.invoke(view)
    }
}
