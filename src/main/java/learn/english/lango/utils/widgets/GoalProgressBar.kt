package learn.english.lango.utils.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import androidx.core.graphics.withRotation
import app.core.common.databinding.LayoutGoalProgressBarBinding
import app.util.dpToPxFloat
import learn.english.lango.huawei.R
import kotlin.math.PI
import kotlin.math.min

/**
 * Circular progress indicator with percent and progress text inside.
 * Draws normal progress, full progress and overflow (>100%).
 */
class GoalProgressBar(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /** Current start angle (degrees). Determines where progress starts on the circle. */
    private var startAngle = 0f

    /** Twice the start angle, subtracted from arc sweeps and rotations. */
    private var angleGap = 0f

    /** Stored rotation angle for overflow drawing (starting point of overflow). */
    private var rotation = 0f

    /** Sweep angle for the main progress arc */
    private var progressSweep = 0f

    /** Current progress. Updates the arcs and text views. */
    var progress: Int = 0
        set(value) {
            field = value
            // Normalized sweep (mod 100) used to calculate main arc
            progressSweep = 360f * ((value % 100) / 100f)
            // Rotation angle for overflow arc
            rotation = 198f + progressSweep
            // Update progress text view
            binding.tvProgress.text = resources.getString(R.string.common_number, value)
            // Trigger view redraw to reflect updated values
            invalidate()
        }

    /** Circle center coordinates and radius (updated in updateGeometry) */
    private var centerX = 0f
        private set
    private var centerY = 0f
        private set
    private var radius = 0f
    private  var arcBounds = RectF()

    /** Text sizes and color values from XML attributes */
    private var percentTextSize = 1f
    private var progressTextSize = 1f
    private var strokeWidth = defaultStrokeWidth
    private var trackColor = Color.WHITE
    private var progressColor = Color.CYAN
    private var gradientEndColor = Color.YELLOW
    private var gradientColors = intArrayOf(
        progressColor,
        gradientEndColor
    )

    /** Positions of gradient color stops for sweep gradient */
    private val gradientPositions = floatArrayOf(0f, 0.2f)

    // Paints for drawing arcs
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Property initializers run before init reads the attributes, so this is the default
        // width; init sets it again.
        strokeWidth = this@GoalProgressBar.strokeWidth
        color = trackColor
        style = Paint.Style.STROKE
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = this@GoalProgressBar.strokeWidth
        color = progressColor
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val overflowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = this@GoalProgressBar.strokeWidth
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.DKGRAY
    }

    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = this@GoalProgressBar.strokeWidth
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND

    }

    companion object {
        val defaultStrokeWidth = dpToPxFloat(8f)
    }

    private val binding: LayoutGoalProgressBarBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_goal_progress_bar, this)
        binding = LayoutGoalProgressBarBinding.bind(this)
        // A ViewGroup skips onDraw by default; without this no arcs are drawn.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        attrs?.let {
            context.withStyledAttributes(it, R.styleable.GoalProgressBar) {
                percentTextSize = getDimension(R.styleable.GoalProgressBar_percentTextSize, percentTextSize)
                progressTextSize = getDimension(R.styleable.GoalProgressBar_progressTextSize, progressTextSize)
                strokeWidth = getDimension(R.styleable.GoalProgressBar_progressStrokeWidth, strokeWidth)
                trackColor = getColor(R.styleable.GoalProgressBar_trackColor, trackColor)
                progressColor = getColor(R.styleable.GoalProgressBar_progressColor, progressColor)
                gradientEndColor = getColor(R.styleable.GoalProgressBar_gradientEndColor, gradientEndColor)
            }
        }

        // Apply text sizes to views
        binding.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, percentTextSize)
        binding.tvPercent.setTextSize(TypedValue.COMPLEX_UNIT_PX, progressTextSize)
        // Apply attribute values to paints
        trackPaint.strokeWidth = strokeWidth
        trackPaint.color = trackColor

        progressPaint.strokeWidth = strokeWidth
        progressPaint.color = progressColor

        overflowPaint.strokeWidth = strokeWidth

        gradientPaint.strokeWidth = strokeWidth
        // Setup gradient colors for arcs
        gradientColors = intArrayOf(
            progressColor,
            gradientEndColor
        )
        // Apply sweep shader for gradient arcs
        gradientPaint.shader = SweepGradient(
            centerX,
            centerY,
            gradientColors,
            gradientPositions
        )
    }

    /**
     * Recalculate arc center, radius, arc bounds, and gradient shader based on available width/height.
     * Called on measure or size change.
     */
    fun updateGeometry(availableWidth: Int, availableHeight: Int) {
        // Keeps the previous geometry while there is no size yet.
        if (availableWidth == 0 || availableHeight == 0) return
        val size = min(availableWidth, availableHeight)
        // The radius is reduced by half of stroke to fit arcs fully inside view
        radius = (size / 2f) - (strokeWidth / 2f)
        centerX = availableWidth / 2f
        centerY = availableHeight / 2f

        // Bounds for arcs (adjust by stroke width so arc fits fully)
        arcBounds = RectF(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )

        // Update gradient shader according to new geometry
        gradientPaint.shader = SweepGradient(
            centerX,
            centerY,
            gradientColors,
            gradientPositions
        )


        // Angle in degrees covered by half the stroke width on the circle
        startAngle = (strokeWidth / 2f) / (((2 * PI * radius).toFloat() / (360f)))
        angleGap = startAngle * 2
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw the base track circle
        canvas.drawCircle(centerX, centerY, radius, trackPaint)

        // Zero and negative progress draw only the track.
        when (progress) {
            // Draw normal progress arc (1 to 99%)
            in 1..99 -> {
                // Rotating by 270 degrees moves the arc start from 3 o'clock to 12 o'clock.
                canvas.withRotation(270f, centerX, centerY) {
                    drawArc(
                        arcBounds,
                        startAngle,
                        (progressSweep - angleGap).coerceAtLeast(0f),
                        false,
                        progressPaint
                    )
                }
            }
            // Full progress (exactly 100%) draw full progress circle
            100 -> {
                canvas.drawCircle(centerX, centerY, radius, progressPaint)
            }
            // Overflow progress (>100%), draw full circle, then a gray arc and a gradient arc
            in 101..Int.MAX_VALUE -> {
                canvas.drawCircle(centerX, centerY, radius, progressPaint)
                val before = rotation - angleGap
                // Rotating the canvas also rotates the sweep gradient, so its 0 to 0.2 stops,
                // which span 72 degrees, follow the 72 degree arc.
                canvas.withRotation(before, centerX, centerY) {
                    // The gray arc is drawn first and turned 4 degrees further, so it shows past
                    // the end of the gradient arc drawn on top.
                    withRotation(4f, centerX, centerY) {
                        drawArc(arcBounds, startAngle, 72f, false, overflowPaint)
                    }
                    drawArc(arcBounds, startAngle, 72f, false, gradientPaint)
                }
            }
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Geometry is recomputed on every measure pass as well as on size changes.
        updateGeometry(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        updateGeometry(w, h)
    }
}
