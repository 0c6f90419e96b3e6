/*
 * Once the view is laid out, measures the full text at the view's width and, if it runs past
 * maxLines, cuts it back and appends a clickable suffix that restores the full text.
 */
package app.ui.text

import android.text.StaticLayout
import android.view.View
import android.widget.TextView
import app.util.appendClickableSuffix

class TruncatedTextLayoutListener(
    private val textView: TextView,
    private val fullText: String,
    private val maxLines: Int,
    private val suffix: String
): View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Runs only once: the listener removes itself before changing the text, which would
        // trigger another layout.
        view.removeOnLayoutChangeListener(this)

        val layout = StaticLayout.Builder.obtain(fullText, 0, fullText.length, textView.paint, textView.measuredWidth)
            .setIncludePad(false)
            .build()

        if (layout.lineCount > maxLines) {
            // Example: a line end of 120 with a 4-character suffix keeps 108 characters.
            var lastCharShown = (layout.getLineEnd(maxLines - 1) - (suffix.length * 3)).coerceAtLeast(0) // leave room for the suffix
            var text = fullText.substring(0, lastCharShown)

            // cut back to the last whitespace so that no word is split
            var lastSpace = 0
            for (i in text.length - 1 downTo 0) {
                val c = text[i]
                if (c.isWhitespace()) {
                    lastSpace = i + 1
                    break
                }
            }

            // With no whitespace found, lastSpace stays 0 and the shown text is empty.
            text = text.substring(0, lastSpace)

            textView.text = appendClickableSuffix(text, suffix) { textView.text = fullText }
        } else {
            textView.text = fullText
        }
    }

}
