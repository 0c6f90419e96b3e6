/*
 * Function object that sets the stored text on the view.
 */
package app.ui.text

import android.widget.TextView

class SetTextAction(val textView: TextView, val text: String, maxLines: Int, suffix: String): () -> Unit {

    override fun invoke() {
        textView.text = text
    }

}
