/*
 * Lays out and draws highlighted text: getSize reserves the text width plus both paddings, and
 * draw fills exactly that width before drawing the text over it.
 */
package base.ui.utils.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text on a rounded [color] background: [padding] px on each side, [heightRatio] of the
 * line's height tall, with round ends when [rounded].
 */
class HighlightSpan(
    private val color: Int,
    private val padding: Float,
    private val heightRatio: Float,
    private val rounded: Boolean
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * padding).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = paint.measureText(text, start, end) + 2 * padding
        val height = (bottom - top) * heightRatio
        // Centres the box in the line: top 0, bottom 40 and ratio 0.5 give a height of 20 and a
        // rectTop of 10.
        val rectTop = top + (bottom - top - height) / 2
        val rect = RectF(x, rectTop, x + width, rectTop + height)
        // The paint is shared with the text, so its colour is kept here and restored before the
        // text is drawn.
        val textColor = paint.color
        paint.color = color
        val radius = if (rounded) height / 2 else 0f
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
    }
}
