/*
 * A draggable word chip. Touch handling turns small movements into clicks and larger ones into
 * drag callbacks, and drag events report covering and drops through listener properties. Moves go
 * to targetX and targetY through placeAtTarget or animateTo. Visual state is a CellState resolved
 * from theme attributes, and transitionToState animates only the channels that differ. Width is
 * fixed to the bold measurement of the word, so restyling never changes the cell's size.
 */
package learn.english.lango.ui.words.cell

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import app.util.dpToPx
import app.util.paddingHorizontal
import app.util.resolveColor
import app.util.resolveColorResource
import app.ui.binding.DividerLabelBinding
import learn.english.lango.huawei.R
import kotlin.math.abs
import kotlin.math.roundToInt

class WordCellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each state pairs a text appearance and a background alpha with colors; IDLE uses the
     * defaults below, and the other states override one or both colors.
     */
    enum class CellState(
        @StyleRes val textAppearance: Int,
        val backgroundAlpha: Float,
    ) {
        IDLE(R.style.TextAppearance_Body2, 1f),

        /**
         * DISABLED keeps the idle background, dims it to 0.6 alpha and uses the secondary text
         * color, or gray when none resolves.
         */
        DISABLED(R.style.TextAppearance_Body2, .6f) {
            @ColorInt
            override fun getTextColor(context: Context): Int {
                val resource = context.resolveColorResource(
                    attr = android.R.attr.textColorSecondary
                )

                return ContextCompat.getColorStateList(context, resource)
                    ?.defaultColor ?: Color.GRAY
            }
        },

        /**
         * SELECTED, CORRECT and ERROR all switch to the bold text style and swap both colors for
         * their themed variants.
         */
        SELECTED(R.style.TextAppearance_Body2_Bold, 1f) {
            @ColorInt
            override fun getBackgroundColor(context: Context): Int {
                return context.resolveColor(R.attr.colorPrimaryVariant)
            }

            @ColorInt
            override fun getTextColor(context: Context): Int {
                return context.resolveColor(R.attr.colorOnPrimaryVariant)
            }
        },

        CORRECT(R.style.TextAppearance_Body2_Bold, 1f) {
            @ColorInt
            override fun getBackgroundColor(context: Context): Int {
                return context.resolveColor(R.attr.colorSuccessVariant)
            }

            @ColorInt
            override fun getTextColor(context: Context): Int {
                return context.resolveColor(R.attr.colorOnSuccessVariant)
            }
        },

        ERROR(R.style.TextAppearance_Body2_Bold, 1f) {
            @ColorInt
            override fun getBackgroundColor(context: Context): Int {
                return context.resolveColor(R.attr.colorErrorVariant)
            }

            @ColorInt
            override fun getTextColor(context: Context): Int {
                return context.resolveColor(R.attr.colorOnErrorVariant)
            }
        };


        @ColorInt
        open fun getBackgroundColor(context: Context): Int {
            return context.resolveColor(R.attr.colorControlIdle)
        }

        @ColorInt
        open fun getTextColor(context: Context): Int {
            val resource = context.resolveColorResource(
                attr = android.R.attr.textColorPrimary
            )

            return ContextCompat.getColorStateList(context, resource)
                ?.defaultColor ?: Color.BLACK
        }
    }

    val binding: DividerLabelBinding
    /**
     * Copy of the label paint set to bold, used only to measure the width.
     */
    private val textPaint: TextPaint

    /**
     * Changed only through transitionToState.
     */
    var state: CellState = CellState.IDLE
        private set

    var word: String = ""
        set(value) {
            field = value
            binding.label.text = value
        }

    /**
     * Resting position in parent coordinates; placeAtTarget moves the cell here.
     */
    var targetX: Float = 0f
    var targetY: Float = 0f

    /**
     * Where the current touch went down; compared against the 30 px threshold and reset to zero on
     * release.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * True while animateTo runs; drag-enter events are ignored meanwhile.
     */
    var isAnimating: Boolean = false

    var dragDetectedListener: ((WordCellView) -> Unit)? = null
    var dragCoveringEventListener: ((WordCellView) -> Unit)? = null
    var innerDropEventListener: ((Float, Float) -> Unit)? = null

    private var runningAnimator: AnimatorSet? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_word_cell, this)

        val label = findViewById<AppCompatTextView>(R.id.tvWord)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvWord))
        val background = findViewById<View>(R.id.vBackground)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vBackground))

        binding = DividerLabelBinding(this, label, background)

        textPaint = TextPaint(binding.label.paint)
        textPaint.typeface = Typeface.DEFAULT_BOLD

        // The 5 dp padding on every side is added back in onMeasure, and with clipToPadding off
        // the children can draw into it.
        val padding = dpToPx(5)
        updatePadding(left = padding, top = padding, right = padding, bottom = padding)
        clipToPadding = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Width is measured with the bold paint so the cell does not resize when the style changes
        val width = textPaint.measureText(word).roundToInt() + binding.label.paddingHorizontal

        binding.divider.updateLayoutParams { this.width = width }

        // Example: an 80 px bold word with 16 px of horizontal label padding gives a 96 px
        // divider, and 20 px of horizontal cell padding makes the cell 116 px wide.
        setMeasuredDimension(width + paddingHorizontal, measuredHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // DOWN, MOVE and UP are consumed by returning true, so the view keeps receiving the
        // gesture; other actions go to super.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Moving more than 30 px on either axis counts as a drag, and the listener fires
                // on every such MOVE. For example, a touch down at (10, 10) and a move to (45, 12)
                // fires it.
                if (abs(downX - event.x) > 30f || abs(downY - event.y) > 30f) {
                    dragDetectedListener?.invoke(this)
                }
            }

            MotionEvent.ACTION_UP -> {
                // A release within 30 px on both axes counts as a click, but only while
                // isClickable is set; animateTo clears it during a move.
                if (isClickable && abs(downX - event.x) <= 30f && abs(downY - event.y) <= 30f) {
                    performClick()
                }

                downX = 0f
                downY = 0f
            }

            else -> {
                return super.onTouchEvent(event)
            }
        }

        return true
    }

    override fun onDragEvent(event: DragEvent): Boolean {
        when (event.action) {
            // Accept the drag so that later drag events reach this view
            DragEvent.ACTION_DRAG_STARTED -> {}

            DragEvent.ACTION_DRAG_ENTERED -> {
                // A sliding cell is skipped, so one that moves under the finger does not trigger
                // another reorder.
                if (!isAnimating) dragCoveringEventListener?.invoke(this)
            }

            DragEvent.ACTION_DROP -> {
                // Event coordinates are local to this cell, so adding its x and y maps them to the
                // parent. A drop at (12, 8) on a cell at (100, 40) reports (112, 48).
                innerDropEventListener?.invoke(event.x + x, event.y + y)
            }

            else -> return super.onDragEvent(event)
        }

        return true
    }

    fun placeAtTarget(animate: Boolean = true) = placeAtTarget(this, animate)

    /**
     * The JVM name avoids a clash with the property's generated setter, which would have the same
     * signature.
     */
    @JvmName("setDragCoveringListener")
    fun setDragCoveringEventListener(listener: (WordCellView) -> Unit) {
        dragCoveringEventListener = listener
    }

    fun animateTo(newX: Float, newY: Float) {
        // A fully transparent cell jumps straight to the new place and leaves isAnimating
        // unchanged.
        if (alpha == 0f) {
            x = newX
            y = newY
            return
        }

        // Clicks are turned off for the move and turned back on at the end, which makes the cell
        // clickable even if it was not before.
        animate()
            .x(newX)
            .y(newY)
            .withStartAction { isAnimating = true; isClickable = false }
            .withEndAction { isAnimating = false; isClickable = true }
            .start()
    }

    fun transitionToState(newState: CellState) {
        // The same state is a no-op, so repeated calls do not restart the animation.
        if (state == newState) return

        runningAnimator?.cancel()

        val animators = AnimatorSet()
        animators.duration = 250L

        val oldState = state

        // Only channels that differ get an animator. IDLE to SELECTED animates the background and
        // text colors, while IDLE to DISABLED keeps the background color and animates the text
        // color and the alpha from 1 to 0.6.
        val backgroundColorAnimator = oldState.getBackgroundColor(context).let { oldColor ->
            val newColor = newState.getBackgroundColor(context)

            if (oldColor == newColor) null else createColorAnimator(
                oldColor,
                newColor,
                BackgroundTintUpdater(this)
            )
        }

        val textColorAnimator = oldState.getTextColor(context).let { oldColor ->
            val newColor = newState.getTextColor(context)

            if (oldColor == newColor) null else createColorAnimator(
                oldColor,
                newColor,
                TextColorUpdater(this)
            )
        }

        val backgroundAlphaAnimator = if (oldState.backgroundAlpha == newState.backgroundAlpha) null
        else ValueAnimator.ofFloat(oldState.backgroundAlpha, newState.backgroundAlpha).apply {
            interpolator = LinearInterpolator()
                addUpdateListener(
                    BackgroundAlphaListener(
                        this@WordCellView
                    )
                )
        }

        animators.addListener(object : Animator.AnimatorListener {
            // The text style changes at once when the set starts, while the colors fade over 250
            // ms.
            override fun onAnimationStart(animator: Animator) {
                binding.label.setTextAppearance(newState.textAppearance)
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animators.playTogether(
            listOfNotNull(
                backgroundColorAnimator, textColorAnimator, backgroundAlphaAnimator,
            )
        )

        animators.start()

        runningAnimator = animators
        // state holds the target right away, so a later call starts from it even if this set is
        // cancelled.
        state = newState
    }

    private fun createColorAnimator(@ColorInt from: Int, @ColorInt to: Int, onUpdate: (Int) -> Unit): Animator =
        ValueAnimator.ofObject(ArgbEvaluator(), from, to)
            .apply {
                interpolator = LinearInterpolator()
                addUpdateListener(IntAnimatorUpdateListener(onUpdate))
            }

    override fun toString() =
        "WordCellView [$word] at [$x, $y], width $width"

    companion object {
        /**
         * Without animation the cell moves instantly; with it, animateTo applies its transparency
         * and clickability rules.
         */
        fun placeAtTarget(view: WordCellView, animate: Boolean = true) {
            if (animate) {
                view.animateTo(view.targetX, view.targetY)
            } else {
                view.x = view.targetX
                view.y = view.targetY
            }
        }
    }

    private class IntAnimatorUpdateListener(
        private val onUpdate: (Int) -> Unit
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            // The cast holds because ArgbEvaluator yields Int colors.
            onUpdate(animator.animatedValue as Int)
        }
    }
}
