package common.ui.text.style.ext

import android.graphics.Typeface
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Text from a string resource with `<annotation NAME="…">` parts (read with getText, which keeps
 * them). [inject] puts a value in place of the part named [key] (the first part when key is null);
 * the other annotations stay, so the result can be injected again or styled.
 */
fun CharSequence.inject(value: CharSequence, key: String? = null): CharSequence {
    val builder = SpannableStringBuilder(this)
    val annotation = builder.getSpans(0, builder.length, Annotation::class.java)
        .firstOrNull { key == null || it.key == key } ?: return this
    builder.replace(builder.getSpanStart(annotation), builder.getSpanEnd(annotation), value)
    return builder
}

/** The form with the template first, as the finished screen calls it. */
@JvmName("injectInto")
fun inject(text: CharSequence, value: CharSequence, key: String?): CharSequence = text.inject(value, key)

/** Makes the parts annotated "highlight" bold. */
fun CharSequence.toBoldHighlighted(): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.getSpans(0, builder.length, Annotation::class.java)
        .filter { it.key == "highlight" }
        .forEach {
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                builder.getSpanStart(it),
                builder.getSpanEnd(it),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    return builder
}
