/*
 * A function object that passes a SpannableString and its start and end indexes to s0.a.c.b.a.c.
 */
package app.bradalio

import android.text.SpannableString

object SpanStyler : (SpannableString, Int, Int) -> Unit {
    override fun invoke(
        string: SpannableString,
        start: Int,
        end: Int,
    ) {
        s0.a.c.b.a.c(string, start, end)
    }
}
