package app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

/**
 * [text] followed by [suffix]; tapping the suffix runs [onClick]. The TextView needs a
 * LinkMovementMethod for the tap to reach it.
 */
fun appendClickableSuffix(text: CharSequence, suffix: CharSequence, onClick: () -> Unit): CharSequence =
    SpannableStringBuilder(text).apply {
        val start = length
        append(suffix)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
