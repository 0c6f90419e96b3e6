/*
 * A sentence gap that shows a chosen WordOption's text over a line. The word setter animates the
 * line and the text between empty, filled and replaced. animateToState fades the text color toward
 * the CORRECT or ERROR theme color. Baseline queries report the inner text view's baseline.
 */
package learn.english.lango.ui.words.cell

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.util.resolveColor
import app.util.resolveColorResource
import app.ui.binding.SplitTextBinding
import learn.english.lango.huawei.R
import app.presentation.lesson.fillgap.WordOption

class WordGapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: SplitTextBinding

    /**
     * Holds only the color animator; word changes use view property animators and are not tracked
     * here.
     */
    private var animator: Animator? = null

    var word: WordOption? = null
        set(word) {
            // Only a different WordOption animates; assigning an equal one changes nothing on
            // screen.
            if (word != field) {
                val text = word?.text

                // The line shrinks to zero width while a word fills the gap and grows back when it
                // is cleared. Clearing fades the text out over 200 ms and nulls it at the end.
                // Filling an empty gap sets the text first and then fades it in.
                binding.divider.animate()
                    .scaleX(if (text == null) 1f else 0f)
                    .setDuration(200L)
                    .setInterpolator(DecelerateInterpolator())
                    .start()

                // A new word replacing a shown one fades the old text out first
                if (text == null || binding.textView.text.isNullOrBlank()) binding.textView.animate()
                    .alpha(if (text == null) 0f else 1f)
                    .setDuration(200L)
                    .setInterpolator(LinearInterpolator())
                    .withStartAction { if (text != null) binding.textView.text = text }
                    .withEndAction { binding.textView.text = text }
                    .start() else binding.textView.animate()
                    .alpha(0f)
                    .setDuration(150L)
                    .setInterpolator(LinearInterpolator())
                    .withEndAction {
                        // When one word replaces another, the new text is set after a 150 ms
                        // fade-out and then fades in over another 150 ms, so the swap takes 300
                        // ms.
                        binding.textView.text = text
                        binding.textView.animate()
                            .alpha(1f)
                            .setDuration(150L)
                            .setInterpolator(LinearInterpolator())
                            .start()
                    }
                    .start()
            }

            // The end actions use the captured text, not this field.
            field = word
        }

    private var state: GapState = GapState.IDLE

    /**
     * Only the text color differs between states; IDLE uses the theme's primary text color, or
     * black when none resolves.
     */
    enum class GapState {
        IDLE,

        CORRECT {
            @ColorInt
            override fun getTextColor(context: Context): Int {
                return context.resolveColor(R.attr.colorSuccess)
            }
        },

        ERROR {
            @ColorInt
            override fun getTextColor(context: Context): Int {
                return context.resolveColor(R.attr.colorError)
            }
        };

        @ColorInt
        open fun getTextColor(context: Context): Int {
            val colorResource = context.resolveColorResource(
                attr = android.R.attr.textColorPrimary
            )

            return ContextCompat
                .getColorStateList(context, colorResource)
                ?.defaultColor ?: Color.BLACK
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_gap, this)

        val textView = findViewById<AppCompatTextView>(R.id.tvText)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvText))
        val line = findViewById<View>(R.id.viewLine)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.viewLine))

        binding = SplitTextBinding(
            this,
            textView,
            line,
        )
    }

    fun animateToState(newState: GapState) {
        if (state == newState) return

        // A running color fade is cancelled, so two animators never write the color at once.
        animator?.cancel()

        val oldState = state
        val oldTextColor = oldState.getTextColor(context)
        val newTextColor = newState.getTextColor(context)

        // When both states resolve to the same color no animator is made, but the state still
        // changes below.
        animator = if (oldTextColor == newTextColor) null else {
            ValueAnimator.ofObject(ArgbEvaluator(), oldTextColor, newTextColor)
        }?.apply {
            interpolator = LinearInterpolator()
            addUpdateListener(
                GapTextColorUpdater(
                    this@WordGapView
                )
            )
        }

        animator?.apply {
            duration = 250L
            start()
        }

        state = newState
    }

    /**
     * Baseline-aligned parents line up with the gap's word text.
     */
    override fun getBaseline(): Int {
        return binding.textView.baseline
    }
}
