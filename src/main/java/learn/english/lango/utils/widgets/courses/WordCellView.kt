/*
 * A word chip that sizes itself to the bold width of its word, tells a tap from a drag, reports
 * drag-over and drop positions through its listeners, and animates colours, alpha and elevation
 * between WordCellState values. A parent sets homeX and homeY and the three listeners, then drives
 * the chip through animateTo, resetPosition and changeState. The chip keeps its own current state
 * and the dragCovered flag. The flag is true while the chip is sliding, and onDragEvent reads it.
 */
package learn.english.lango.utils.widgets.courses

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
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat as ColorStateListUtils
import kotlin.math.abs
import kotlin.math.roundToInt as toRoundedInt
import learn.english.lango.huawei.R
import app.util.paddingHorizontal as horizontalInsets
import app.ui.binding.DividerLabelBinding
import app.util.findChildView
import app.util.resolveColor
import app.util.resolveResourceId
import app.util.dpToPxF
import app.util.dpToPx

class WordCellView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: DividerLabelBinding
    /**
     * A bold copy of the word's paint, used only by onMeasure, so the measured width does not
     * follow the text view's current typeface.
     */
    private val paint: TextPaint

    /**
     * Touch-down point in view-local pixels; onTouchEvent sets it on ACTION_DOWN and resets it to
     * 0 on ACTION_UP.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f

    var word: String = ""
        set(value) {
            field = value
            binding.tvWord.text = word
        }
    /**
     * Changed only through changeState, which compares the old value with the new one to decide
     * which properties to animate.
     */
    var state = WordCellState.IDLE
        private set
    /**
     * Set by animateTo for the length of a slide, so a chip moving under an ongoing drag does not
     * report itself as covered.
     */
    var dragCovered = false

    private var stateAnimator: AnimatorSet? = null

    var dragDetectedListener: ((WordCellView) -> Unit)? = null
    var dragCoveringEventListener: ((WordCellView) -> Unit)? = null
    /**
     * Receives a drop point converted to the parent's coordinates.
     */
    var innerDropEventListener: ((Float, Float) -> Unit)? = null

    /**
     * Resting position that resetPosition returns to; the parent must set it before calling
     * resetPosition.
     */
    var homeX = 0f
    var homeY = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.view_word_cell, this)

        // Children are looked up by hand after inflating into this layout, and a missing id fails
        // at construction.
        val tvWord = findChildView(this, R.id.tvWord) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvWord))
        val vBackground = findChildView(this, R.id.vBackground)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vBackground))

        binding = DividerLabelBinding(this, tvWord, vBackground)
        paint = TextPaint(binding.tvWord.paint).apply {
            typeface = Typeface.DEFAULT_BOLD
        }

        // Adds 5dp on every side; onMeasure adds the cell's horizontal insets to the measured
        // width.
        val padding = 5.dpToPx()
        setPadding(padding, padding, padding, padding)
        clipToPadding = false
    }

    fun resetPosition(animate: Boolean = true) {
        if (animate) {
            animateTo(homeX, homeY)
        } else {
            this.x = homeX
            this.y = homeY
        }
    }

    /**
     * ArgbEvaluator blends each colour channel separately and passes each frame's colour to block.
     * Duration comes from the enclosing AnimatorSet.
     */
    private fun createColorAnimator(startColor: Int, endColor: Int, block: (Int) -> Unit): Animator =
        ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { block(it.animatedValue as Int) }
        }

    override fun onDragEvent(event: DragEvent): Boolean {
        return when (event.action) {
            // Returning true here is what lets the view receive the later ENTERED and DROP events
            // of the same drag.
            DragEvent.ACTION_DRAG_STARTED -> true

            DragEvent.ACTION_DRAG_ENTERED -> {
                if (!dragCovered) {
                    dragCoveringEventListener?.invoke(this)
                }

                true
            }

            DragEvent.ACTION_DROP -> {
                // event.x and event.y are relative to this view, so adding its own x and y gives
                // parent coordinates: a cell at x=100 dropped on at event.x=12 reports 112.
                innerDropEventListener?.invoke(x + event.x, y + event.y)
                true
            }

            else -> super.onDragEvent(event)
        }
    }

    /**
     * Overrides the width from super and keeps its height. For bold text 80.4px wide with
     * text-view insets of 24, the background becomes 80+24=104; with cell insets of 10, the cell
     * measures 114.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = paint.measureText(word).toRoundedInt() + binding.tvWord.horizontalInsets
        binding.vBackground.apply {
            layoutParams = layoutParams.apply { this.width = width }
        }

        setMeasuredDimension(width + horizontalInsets, measuredHeight)
    }

    /**
     * A move of more than 30px on either axis counts as a drag. Every further move past that point
     * calls dragDetectedListener again. Lifting within 30px on both axes counts as a click.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: down at (10,10), move to (45,12) gives dx=35 > 30, so a drag is
                // reported.
                if (abs(touchDownX - event.x) > 30f || abs(touchDownY - event.y) > 30f) {
                    dragDetectedListener?.invoke(this)
                }

                true
            }

            MotionEvent.ACTION_UP -> {
                if (abs(touchDownX - event.x) <= 30f && abs(touchDownY - event.y) <= 30f) {
                    performClick()
                }

                touchDownX = 0f
                touchDownY = 0f

                true
            }

            else -> super.onTouchEvent(event)
        }
    }

    /**
     * A fully transparent chip jumps straight to the target with no animation. Otherwise clicks
     * are disabled and dragCovered is held true until the slide ends.
     */
    fun animateTo(x: Float, y: Float) {
        if (alpha == 0f) {
            this.x = x
            this.y = y
            return
        }

        animate()
            .x(x)
            .y(y)
            .withStartAction { dragCovered = true; isClickable = false }
            .withEndAction { dragCovered = false; isClickable = true }
            .start()
    }

    /**
     * Only properties that differ between the old and new state get an animator. All of them run
     * together for 250ms with linear timing. The start values are the old state's nominal values.
     * An interrupted transition therefore restarts from those values, not from what is on screen.
     */
    fun changeState(state: WordCellState) {
        if (this.state == state) return

        // Stops a running transition so two sets never write the same properties.
        stateAnimator?.cancel()

        stateAnimator = AnimatorSet().apply {
            duration = 250

            playTogether(
                listOfNotNull(
                    state.getBackgroundColor(context)
                        .let { if (this@WordCellView.state.getBackgroundColor(context) == it) null else it }
                        ?.let {
                            createColorAnimator(
                                this@WordCellView.state.getBackgroundColor(context),
                                it,
                                { binding.vBackground.backgroundTintList = ColorStateList.valueOf(it) }
                            )
                        },

                    state.getTextColor(context)
                        .let { if (this@WordCellView.state.getTextColor(context) == it) null else it }
                        ?.let {
                            createColorAnimator(
                                this@WordCellView.state.getTextColor(context),
                                it,
                                { binding.tvWord.setTextColor(it) }
                            )
                        },

                    if (this@WordCellView.state.backgroundAlpha == state.backgroundAlpha) null
                    else {
                        ValueAnimator.ofFloat(this@WordCellView.state.backgroundAlpha, state.backgroundAlpha).apply {
                            interpolator = LinearInterpolator()
                            addUpdateListener { binding.vBackground.alpha = it.animatedValue as Float }
                        }
                    },

                    if (this@WordCellView.state.elevation == state.elevation) null
                    else {
                        ValueAnimator.ofFloat(this@WordCellView.state.elevation, state.elevation).apply {
                            interpolator = LinearInterpolator()
                            addUpdateListener { this@WordCellView.elevation = it.animatedValue as Float }
                        }
                    }
                )
            )

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Uses the new state's text appearance, applied once when the set starts.
                    binding.tvWord.setTextAppearance(state.textAppearance)
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }

        stateAnimator!!.start()

        this.state = state
    }

    /**
     * Debug text with the word, the position and the laid-out width.
     */
    override fun toString(): String = buildString {
        append("WordCellView [")
        append(word)
        append("] at [")
        append(x)
        append(", ")
        append(y)
        append("], width ")
        append(width)
    }

    /**
     * By default a state uses regular body text, an opaque background and no elevation. The
     * colours are resolved from the theme on each call, so they follow the given context.
     */
    enum class WordCellState(

        @StyleRes
        val textAppearance: Int = R.style.TextAppearance_Body2,
        val backgroundAlpha: Float = 1f,
        val elevation: Float = 0f

    ) {

        IDLE,

        /**
         * Fades the background to 60% and uses the theme's secondary text colour, or gray if it
         * cannot be resolved.
         */
        DISABLED(backgroundAlpha = .6f) {
            override fun getTextColor(context: Context): Int {
                return ColorStateListUtils.getColorStateList(
                    context,
                    context.resolveResourceId(android.R.attr.textColorSecondary)
                )?.defaultColor ?: Color.GRAY
            }
        },

        SELECTED(R.style.TextAppearance_Body2_Bold) {
            override fun getBackgroundColor(context: Context): Int {
                return context.resolveColor(R.attr.colorPrimaryVariant)
            }

            override fun getTextColor(context: Context): Int {
                return context.resolveColor(R.attr.colorOnPrimaryVariant)
            }
        },

        /**
         * Same colours as a selected chip, but with its own background attribute and a 4dp
         * elevation converted to pixels when the enum initialises.
         */
        SELECTED_ELEVATION(
            R.style.TextAppearance_Body2_Bold,
            elevation = 4f.dpToPxF()
        ) {
            override fun getBackgroundColor(context: Context): Int {
                return context.resolveColor(R.attr.colorWordCellSelectedElevatedBackground)
            }

            override fun getTextColor(context: Context): Int {
                return context.resolveColor(R.attr.colorOnPrimaryVariant)
            }
        },

        CORRECT(R.style.TextAppearance_Body2_Bold) {
            override fun getBackgroundColor(context: Context): Int {
                return context.resolveColor(R.attr.colorSuccessVariant)
            }

            override fun getTextColor(context: Context): Int {
                return context.resolveColor(R.attr.colorOnSuccessVariant)
            }
        },

        ERROR(R.style.TextAppearance_Body2_Bold) {
            override fun getBackgroundColor(context: Context): Int {
                return context.resolveColor(R.attr.colorErrorVariant)
            }

            override fun getTextColor(context: Context): Int {
                return context.resolveColor(R.attr.colorOnErrorVariant)
            }
        };

        open fun getBackgroundColor(context: Context): Int = context.resolveColor(
            R.attr.colorControlIdle
        )

        /**
         * Default colour of the theme's primary text colour list, or black if it cannot be
         * resolved.
         */
        open fun getTextColor(context: Context): Int = ColorStateListUtils.getColorStateList(
            context,
            context.resolveResourceId(android.R.attr.textColorPrimary)
        )?.defaultColor ?: Color.BLACK
    }

    companion object {

        const val INITIAL_INDEX = 0
    }
}
