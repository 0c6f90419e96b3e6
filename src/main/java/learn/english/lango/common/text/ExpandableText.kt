package learn.english.lango.common.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

/** [text], an ellipsis and [expandText], which runs [onExpand] when tapped (with a LinkMovementMethod). */
fun buildExpandableText(text: String, expandText: String, onExpand: () -> Unit): CharSequence {
    val builder = SpannableStringBuilder(text).append("… ")
    val start = builder.length
    builder.append(expandText)
    builder.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onExpand()
    }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}
