package learn.english.lango.presentation.reader.epub_reader

import android.graphics.RectF

/**
 * A DOMRect as the page script sends it (JSON of getBoundingClientRect()), in CSS pixels.
 */
data class DomRect(
    val left: Float = 0f,
    val top: Float = 0f,
    val right: Float = 0f,
    val bottom: Float = 0f,
) {
    /** The rect in device pixels of the web view. */
    fun toRectF(density: Float) = RectF(left * density, top * density, right * density, bottom * density)
}
