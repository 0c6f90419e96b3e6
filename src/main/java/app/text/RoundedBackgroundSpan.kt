/*
 * Draws a text run over a rounded background with a thin accent bar along its bottom edge. The box
 * width comes from the run's measured width. The box is extended by verticalOffset at the top, and
 * also at the bottom when the layout has one line or the run starts on its last line.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.Path
import android.graphics.RectF
import android.text.StaticLayout
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import app.util.dpToPx
import kotlin.math.roundToInt

class RoundedBackgroundSpan(
    @ColorInt private val backgroundColor: Int,
    @ColorInt private val textColor: Int,
    @ColorInt private val accentColor: Int,
    private val verticalOffset: Int,
    val textLayout: StaticLayout
) : ReplacementSpan() {

    companion object {
        private val PADDING = dpToPx(4)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // we check for multiline ends where we need to make adjustments
        val b = if (textLayout.lineCount == 1 || LineEndCheck(this, textLayout.lineCount, start)()) {
            bottom + verticalOffset
        } else {
            bottom
        }.toFloat()
        val t = (top - verticalOffset).toFloat()
        val r = x + paint.measureText(text, start, end)
        val backgroundRect = RectF(x, t, r, b)
        // The accent bar is the bottom 2 dp of the background, so the rounded clip trims its
        // corners too.
        val accentRect = RectF(x, b - dpToPx(2), r, b)
        val p = Path()
        p.addRoundRect(backgroundRect, PADDING.toFloat(), PADDING.toFloat(), Path.Direction.CW)
        paint.color = backgroundColor
        // Saving before the clip and restoring in finally lets the text below draw unclipped, even
        // if a draw call throws.
        val saveCount = canvas.save()
        canvas.clipPath(p)
        try {
            canvas.drawRect(backgroundRect, paint)
            paint.color = accentColor
            canvas.drawRect(accentRect, paint)
        } finally {
            canvas.restoreToCount(saveCount)
        }
        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(p: Paint, text: CharSequence, start: Int, end: Int, fmi: FontMetricsInt?): Int {
        val w = p.measureText(text, start, end)
        val wi = w.roundToInt()
        val pfm = p.fontMetricsInt
        // Copies the paint's metrics into fmi when it is given, so the line height matches
        // unspanned text.
        fmi?.top = pfm.top
        fmi?.ascent = pfm.ascent
        fmi?.descent = pfm.descent
        fmi?.bottom = pfm.bottom
        return wi
    }
}
