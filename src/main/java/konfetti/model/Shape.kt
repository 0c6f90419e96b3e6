/*
 * Each shape draws one particle into a size-by-size square at the canvas origin, taking its color
 * from the shared Paint passed in. A drawable shape either tints itself with the paint's color or
 * copies only the paint's alpha. It scales its height by its aspect ratio and centers that height
 * vertically in the square.
 */
package konfetti.model

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable

interface Shape {

    fun draw(canvas: Canvas, paint: Paint, size: Float)

    data class DrawableShape constructor(
        val drawable: Drawable,
        val tint: Boolean
    ) : Shape {

        // Height to width ratio; 1 when the drawable has no intrinsic size at all
        val aspectRatio: Float = when {
            drawable.intrinsicHeight == -1 && drawable.intrinsicWidth == -1 -> 1f
            // When exactly one intrinsic dimension is -1, the else branch yields 0, so the
            // drawable gets zero height.
            drawable.intrinsicHeight != -1 && drawable.intrinsicWidth != -1 ->
                drawable.intrinsicHeight / drawable.intrinsicWidth.toFloat()
            else -> 0f
        }

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            if (tint) {
                drawable.setColorFilter(paint.color, PorterDuff.Mode.SRC_IN)
            } else {
                drawable.alpha = paint.alpha
            }
            // Example: size 20 and aspectRatio 0.5 give shapeSize 10 and marginTop 5, so the
            // bounds span y 5 to 15 across the full width 20.
            val shapeSize = (aspectRatio * size).toInt()
            val marginTop = ((size - shapeSize) / 2).toInt()

            drawable.setBounds(0, marginTop, size.toInt(), shapeSize + marginTop)
            drawable.draw(canvas)
        }
    }

    object Circle : Shape {

        val bounds = RectF()

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            // Indexed assignment calls RectF.set(0, 0, size, size); the single bounds object is
            // reused by every draw call.
            bounds[0f, 0f, size] = size
            canvas.drawOval(bounds, paint)
        }
    }

    object Square : Shape {

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            canvas.drawRect(0f, 0f, size, size, paint)
        }
    }
}
