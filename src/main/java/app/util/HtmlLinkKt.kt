/*
 * Shows HTML text with links that can be tapped: toHtml parses the string, and LinkMovementMethod
 * sends taps to the link spans.
 */
package app.util

import android.text.method.LinkMovementMethod
import android.widget.TextView

fun TextView.setHtmlLink(htmlString: String) {
    setText(htmlString.toHtml())
    movementMethod = LinkMovementMethod.getInstance()
}
