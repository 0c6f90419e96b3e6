/*
 * Pairs each highlight kind with a numeric id and a CSS class name.
 */
package d.a.a.a.n.reader

enum class HighlightType(val highlightId: Int, val highlightCssClassName: String) {
    UNKNOWN(1, "highlightUnderline"),
    LEARNING(2, "highlightYellow"),
    LEARNED(3, "highlightGreen");

    companion object
}
