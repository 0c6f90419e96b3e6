/*
 * Draws three dots in a row and fades all but one, while a looping linear animator sweeps a phase
 * from 0 to 3 every 1.2 seconds and redraws on each frame. The animator starts when the view and
 * its ancestors become visible, and it is cancelled when the view is hidden or detached, so it
 * does not run off screen.
 */
package learn.english.lango.utils.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.util.dpToPxFloat
import app.util.getColorFromAttr
import learn.english.lango.huawei.R

/**
 * Three dots that light up one after another while something loads (a line being "typed",
 * a lesson loading). The animation runs only while the view is attached and visible.
 */
class LoadingDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val radius = 4f.dpToPxFloat()
    private val gap = 6f.dpToPxFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColorFromAttr(R.attr.colorPrimary) }
    private var phase = 0f

    /**
     * The whole part of the phase picks the lit dot, so a phase of 1.7 lights the middle dot.
     */
    private val animator = ValueAnimator.ofFloat(0f, DOTS.toFloat()).apply {
        duration = 1200L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { phase = it.animatedValue as Float; invalidate() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The row is 3 diameters plus 2 gaps, which is 3 * 8 + 2 * 6 = 36 dp, plus horizontal
        // padding. The height is one diameter of 8 dp plus vertical padding.
        val width = (DOTS * 2 * radius + (DOTS - 1) * gap).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        // This centres the row horizontally and starts at the first dot's centre. For example, in
        // a view 50 dp wide the first centre is at (50 - 36) / 2 + 4 = 11 dp.
        var cx = (width - (DOTS * 2 * radius + (DOTS - 1) * gap)) / 2f + radius
        for (i in 0 until DOTS) {
            // The dot whose turn it is is drawn fully opaque, the others faded.
            paint.alpha = if (phase.toInt() == i) 255 else 90
            canvas.drawCircle(cx, cy, radius, paint)
            // Each next centre is one diameter plus one gap further on: 14 dp.
            cx += 2 * radius + gap
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) animator.start() else animator.cancel()
    }

    /**
     * The animator is cancelled before the view leaves the window, so its update listener stops
     * calling invalidate on the detached view.
     */
    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DOTS = 3
    }
}
