/*
 * Replacement span that draws a stroked line under its text, in its own colour, width and alpha,
 * and draws the text itself only if asked. getSize measures the range with the layout's paint and
 * caches that width. draw reuses the cached width for the line and measures again only when it is
 * not positive.
 */
package base.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import app.util.dpToPxFloat

class UnderlineSpan(
        private val color: Int,
        private val strokeWidth: Float,
        private val alpha: Float,
        private val drawText: Boolean
) : ReplacementSpan() {
    private var cachedWidth = 0
    /**
     * Puts the stroke's centre half a stroke below 1dp under the baseline, so its top edge sits
     * 1dp down; for example, a 4px stroke is offset by 1dp plus 2px.
     */
    private val baselineOffset = dpToPxFloat(1f) + strokeWidth / 2f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@UnderlineSpan.strokeWidth
        color = this@UnderlineSpan.color
        // Scales the 0 to 1 alpha to the 0 to 255 range of Paint; for example, 0.5 gives 127.
        alpha = (this@UnderlineSpan.alpha * 255).toInt()
    }

    override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
    ) {
        // With drawText false, the space from getSize stays reserved but only the line is painted.
        if (drawText)
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
        if (cachedWidth <= 0) {
            cachedWidth = paint.measureText(text, start, end).toInt()
        }
        val yPos = y.toFloat()
        canvas.drawLine(x, yPos + baselineOffset, x + cachedWidth, yPos + baselineOffset, this.paint)
    }

    override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
    ) = paint.measureText(text, start, end).toInt().also { size -> cachedWidth = size }
}
