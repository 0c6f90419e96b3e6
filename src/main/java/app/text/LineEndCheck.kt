/*
 * When invoked, reports whether offset lies within the span layout's line at lineIndex - 1, with
 * both ends included.
 */
package app.text

class LineEndCheck(
    private val span: RoundedBackgroundSpan,
    private val lineIndex: Int,
    private val offset: Int
) : () -> Boolean {
    override fun invoke(): Boolean {
        val line = lineIndex - 1
        val layout = span.textLayout
        val start = layout.getLineStart(line)
        val range = start..layout.getLineEnd(line)
        return offset in range
    }
}
