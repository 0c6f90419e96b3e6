/*
 * Draws a ring split into four quarter segments, where setBoxNum sets how many are filled. Centre,
 * radius and arc bounds are recomputed on measure and on size change, and onDraw reads them.
 * onDraw draws a dim full track, then a progress arc clockwise from the top. It then erases two
 * lines through the centre to split the ring.
 */
package learn.english.lango.presentation.home.vocabulary.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import learn.english.lango.huawei.R
import app.util.dpToPxFloat
import app.util.getColorFromAttr
import kotlin.math.min

internal class WordBoxIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    init {
        // The software layer gives the view its own offscreen bitmap, so the CLEAR lines in onDraw
        // erase only pixels this view drew.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        clipToOutline = true
    }

    private val trackPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH
        color = context.getColorFromAttr(R.attr.colorPrimaryVariant)
        // Alpha 127 of 255 keeps the track at about half opacity, dimmer than the progress arc.
        alpha = 127
    }
    private val progressPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH
        color = context.getColorFromAttr(R.attr.colorPrimary)
    }
    private val clearPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = CLEAR_STROKE_WIDTH
        color = Color.TRANSPARENT
        // With CLEAR mode, pixels under these lines become transparent, so the colour has no
        // effect.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var boxCount = 0
    private var arcBounds = RectF()

    private fun updateGeometry(w: Int, h: Int) {
        // On zero size, the previous geometry is kept.
        if (w == 0 || h == 0) return

        val minSize = min(w, h)
        if (minSize == 0) return

        val halfStrokeWidth = STROKE_WIDTH / 2

        centerX = w / 2f
        centerY = h / 2f
        // The radius is inset by half the stroke so the stroke stays inside the view. A 48 × 40 px
        // view with a 4 px stroke gives centre (24, 20) and radius 20 − 2 = 18.
        radius = minSize / 2f - halfStrokeWidth
        // The bounds are centred on the circle, so the arc matches it for any view shape.
        arcBounds = RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(centerX, centerY, radius, trackPaint)
        // The sweep starts at 270° (the top) and adds 90° per box. A boxCount of 2 sweeps 180°,
        // from the top through the right to the bottom, and 0 draws nothing.
        canvas.drawArc(arcBounds, 270f, 90f * boxCount, false, progressPaint)
        // Cuts the ring into four segments along the center lines.
        canvas.drawLine(centerX, 0f, centerX, height.toFloat(), clearPaint)
        canvas.drawLine(0f, centerY, width.toFloat(), centerY, clearPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both onMeasure and onSizeChanged refresh the geometry, so the cached values follow the
        // latest size.
        updateGeometry(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGeometry(w, h)
    }

    fun setBoxNum(value: Int) {
        // Stores one less than the value, so 1 fills no segment and 3 fills two. invalidate then
        // schedules a redraw.
        boxCount = value - 1
        invalidate()
    }

    companion object {

        private val STROKE_WIDTH = dpToPxFloat(2f)
        /**
         * The clearing stroke is wider than the ring stroke, so each gap cuts fully across the 2
         * dp ring.
         */
        private val CLEAR_STROKE_WIDTH = dpToPxFloat(5f)
    }
}
