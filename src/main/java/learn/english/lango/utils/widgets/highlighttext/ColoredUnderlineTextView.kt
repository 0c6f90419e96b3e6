/*
 * Draws coloured underlines under chosen character ranges of a text view, painted beneath the
 * glyphs. Style attributes give the colour, alpha and thickness. Each property's observer updates
 * one shared Paint and redraws, and colour changes made after construction fade in through an
 * animator. onDraw shifts the canvas by the padding and calls drawUnderlines, which maps each
 * range through the text Layout into one segment per line. getAdjustedLineBottom places each
 * segment just under the glyphs, above any added line spacing.
 */
package learn.english.lango.utils.widgets.highlighttext

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import learn.english.lango.domain.model.courses.HighlightCoordinates
import app.util.dpToPxFloat
import learn.english.lango.huawei.R

class ColoredUnderlineTextView : AppCompatTextView {
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        android.R.attr.textViewStyle
    )

    private val underlinePaint = Paint()
    private var underlineOffset: Float
    private var colorAnimator: Animator? = null
    /**
     * Stays false until the attributes have been read, so the colour assigned in the constructor
     * does not start a fade.
     */
    private var ready: Boolean = false

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        underlineOffset = underlineHeight / 2 + dpToPxFloat(1f)
        underlinePaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = underlineHeight
            color = underlineColor
            // An alpha of 0.6 becomes 153 on the 0–255 scale.
            alpha = (underlineAlpha * 255).toInt()
        }
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ColoredUnderlineTextView)
        // Indices 1, 0 and 2 hold the colour, alpha and height. While ready is still false the
        // colour setter leaves the paint alone, so it is the alpha setter on the next line that
        // copies the colour into the paint.
        underlineColor = typedArray.getColor(1, 0)
        underlineAlpha = typedArray.getFloat(0, 0.6f)
        underlineHeight = typedArray.getDimension(2, DEFAULT_UNDERLINE_HEIGHT)
        typedArray.recycle()
        ready = true
    }

    var underlineColor: Int by object :
        ObservableProperty<Int>(0) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // Cancelling first lets a new fade start from whatever colour the paint had reached
            // part way through the old one.
            colorAnimator?.cancel()
            if (ready) {
                val anim = ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    underlinePaint.color,
                    newValue
                ).apply {
                    interpolator = LinearInterpolator()
                    duration = 300
                    addUpdateListener {
                        // The paint takes each animated colour, with the underline's alpha again.
                        underlinePaint.color = it.animatedValue as Int
                        underlinePaint.alpha = (underlineAlpha * 255).toInt()
                        invalidate()
                    }
                }

                colorAnimator = anim

                colorAnimator?.start()
            }
        }
    }

    var underlineAlpha: Float by object :
        ObservableProperty<Float>(0.6f) {
        override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
            val paint = underlinePaint
            // While a fade runs, the animator owns the paint colour. Otherwise the colour is reset
            // first, because Paint.setColor also overwrites alpha, so alpha has to be applied
            // after it.
            if (colorAnimator == null || !colorAnimator!!.isRunning) {
                paint.color = underlineColor
            }
            paint.alpha = (underlineAlpha * 255).toInt()
            invalidate()
        }
    }
    var underlineHeight: Float by object :
        ObservableProperty<Float>(DEFAULT_UNDERLINE_HEIGHT) {
        override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
            // The stroke is centred on its y, so its top edge sits 1 dp below the line bottom. For
            // example, an 8 dp height gives an offset of 4 + 1 = 5 dp.
            underlineOffset = newValue / 2 + dpToPxFloat(1f)
            underlinePaint.strokeWidth = newValue
            invalidate()
        }
    }

    var highlightCoordinates: List<HighlightCoordinates> by object :
        ObservableProperty<List<HighlightCoordinates>>(
            emptyList()
        ) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<HighlightCoordinates>,
            newValue: List<HighlightCoordinates>
        ) {
            // The list is only read in onDraw, so a redraw request is enough.
            invalidate()
        }
    }

    /**
     * Draw the path of the underline
     */
    fun drawUnderlines(canvas: Canvas) {
        val layout = layout

        for (coordinates in highlightCoordinates) {
            val start = coordinates.start
            val end = coordinates.end

            var lineStart = layout.getLineForOffset(start)
            val lineEnd = layout.getLineForOffset(end)

            // For LTR (direction 1) the start moves 1 px left and the end 1 px right. For RTL both
            // shifts flip, so each underline reaches one pixel past its text on both sides.
            val rightToLeftTweak =
                layout.getParagraphDirection(lineStart) * -1 // -1 = rtl || 1 = ltr
            val startXDeviation: Float = layout.getPrimaryHorizontal(start) + rightToLeftTweak
            val endXDeviation: Float =
                layout.getPrimaryHorizontal(end) + layout.getParagraphDirection(lineEnd)

            val startX: Int = startXDeviation.toInt()
            val endX: Int = endXDeviation.toInt()

            // Single line underline
            if (lineStart == lineEnd) {
                val lBottom = getAdjustedLineBottom(layout, lineStart)
                val topY = lBottom + underlineOffset
                // min and max order the ends, because in RTL text the start offset lies to the
                // right of the end.
                canvas.drawLine(
                    min(startX, endX).toFloat(),
                    topY,
                    max(startX, endX).toFloat(),
                    topY,
                    underlinePaint
                )
                continue
            }

            // Multi-line underline
            // Start line
            val paragDirection = layout.getParagraphDirection(lineStart)
            // The first segment runs from the start to the paragraph's trailing edge: the line's
            // right edge for LTR and its left edge for RTL.
            val lastX = (if (paragDirection == -1) layout.getLineLeft(lineStart) else layout.getLineRight(
                lineStart
            )).toFloat()
            val lBottom = getAdjustedLineBottom(layout, lineStart)
            var topY = lBottom + underlineOffset
            canvas.drawLine(startX.toFloat(), topY, lastX, topY, underlinePaint)

            // Lines in-between
            while (++lineStart < lineEnd) {
                // Every line strictly between the first and the last is underlined across its full
                // width.
                topY = getAdjustedLineBottom(layout, lineStart) + underlineOffset
                canvas.drawLine(
                    layout.getLineLeft(lineStart),
                    topY,
                    layout.getLineRight(lineStart),
                    topY,
                    underlinePaint
                )
            }

            // End line
            val initX: Float = if (paragDirection == -1) layout.getLineRight(lineEnd) else layout.getLineLeft(
                lineEnd
            )
            // The last segment starts from the leading edge chosen by the first line's direction
            // and ends at endX.
            val bottom: Int = getAdjustedLineBottom(layout, lineEnd)
            topY = bottom + underlineOffset
            canvas.drawLine(initX, topY, endX.toFloat(), topY, underlinePaint)
        }
    }

    fun getAdjustedLineBottom(layout: Layout, lineNumber: Int): Int {
        var baseline: Int = layout.getLineBottom(lineNumber)

        val isLastLine = lineNumber == layout.lineCount - 1

        var lineSpacingExtra = layout.spacingAdd
        val lineSpacingMultiplier = layout.spacingMultiplier

        // Remove the extra line spacing below every line but the last
        if ((lineSpacingExtra != 0f || lineSpacingMultiplier != 1f) && !isLastLine) {
            if (lineSpacingMultiplier != 1f) {
                // With a multiplier, the extra space is derived from the line height. For example,
                // a 60 px line with add 0 and multiplier 1.5 gives 60 − 60/1.5 = 20 px, which is
                // removed from the bottom.
                val lineHeight: Int = layout.getLineTop(lineNumber + 1) - layout.getLineTop(lineNumber)
                val extraSpacing = lineHeight - (lineHeight - lineSpacingExtra) / lineSpacingMultiplier
                lineSpacingExtra = extraSpacing
            }
            baseline = (baseline - lineSpacingExtra).toInt()
        }

        // The last line keeps its spacing but loses the layout's bottom padding.
        if (lineNumber == layout.lineCount - 1) baseline -= layout.bottomPadding

        return baseline
    }

    override fun onDraw(canvas: Canvas) {
        // Skips drawing when there are no ranges or before the Layout has been built.
        if (highlightCoordinates.isNotEmpty() && layout != null) {
            val tx = totalPaddingLeft.toFloat()
            val ty = totalPaddingTop.toFloat()
            val save: Int = canvas.save()
            // Layout coordinates are relative to the text area, so the canvas is moved by the
            // total padding. It is restored in finally even if drawing throws.
            canvas.translate(tx, ty)
            try {
                drawUnderlines(canvas)
            } finally {
                canvas.restoreToCount(save)
            }
        }
        // Drawing the underlines before the text keeps the glyphs on top of them.
        super.onDraw(canvas)
    }

    companion object {
        /**
         * The default thickness is both the delegate's initial value and the fallback when the
         * attribute is absent.
         */
        private val DEFAULT_UNDERLINE_HEIGHT: Float = dpToPxFloat(8f)
    }
}
