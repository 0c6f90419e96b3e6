/*
 * Shows a gap that a word can fill: an underline that shrinks away once a word is placed, and a
 * text view that fades the word in, out or across to a different word. The binding is built once
 * at construction from the inflated layout, and every other member works through it. Assigning
 * word drives the line and text animations. applyState separately animates the text colour between
 * the IDLE, CORRECT and ERROR colours, so the two can be called in any order.
 */
package learn.english.lango.utils.widgets.courses

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import animation.ViewAnimatorUtils

import databinding.GapViewBinding

import helpers.ViewHelper

import learn.english.lango.huawei.R

import model.Word

class GapView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : FrameLayout(context, attrs, defStyle) {
    // Hides the line while a word fills the gap and fades the word text in or out.
    var word: Word? = null
        set(value) {
            // Assigning an equal word starts no animation; the check uses Word's equals.
            if (field != value) {
                val word = value?.text
                val lineAnim = binding.viewLine.animate()
                    .scaleX(if (word != null) 0f else 1f)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                lineAnim.start()
                // A single fade is enough when the gap is being cleared or showed no text. Going
                // from null to "cat" sets the text as the fade starts and raises alpha to 1 over
                // 200 ms. Going from "cat" to null lowers alpha and clears the text only once it
                // is invisible.
                when {
                    word == null || binding.tvText.text.isNullOrBlank() -> {
                        ViewAnimatorUtils.prepare(
                            binding.tvText.animate()
                                .alpha(if (word != null) 1f else 0f)
                                .setDuration(200)
                        ).withStartAction {
                            if (word != null) binding.tvText.text = word
                        }.withEndAction {
                            if (word == null) binding.tvText.text = null
                        }.start()
                    }
                    else -> {
                        // Replacing one non-blank word with another fades out over 150 ms, then
                        // swaps the text and fades it back in.
                        ViewAnimatorUtils.prepare(
                            binding.tvText.animate().setDuration(150).alpha(0f)
                        ).withEndAction {
                            binding.tvText.text = word
                            ViewAnimatorUtils.prepare(
                                binding.tvText.animate().setDuration(150).alpha(1f)
                            ).start()
                        }.start()
                    }
                }
            }
            field = value
        }
    /**
     * Inflates view_gap into this view and looks up the two required children in order. missingId
     * is advanced before each lookup, so the exception names the first child not found.
     */
    private val binding: GapViewBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_gap, this)
        var missingId = R.id.tvText
        val tvText = ViewHelper.findChildViewById(this, R.id.tvText) as AppCompatTextView?
        if (tvText != null) {
            missingId = R.id.viewLine
            val viewLine = ViewHelper.findChildViewById(this, R.id.viewLine)
            if (viewLine != null) {
                return@run GapViewBinding(this, tvText, viewLine, 2)
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }
    private var state = State.IDLE
    private var animator: Animator? = null

    /**
     * Reporting the text's baseline lets baseline-aligned parents line the gap up with
     * neighbouring text.
     */
    override fun getBaseline(): Int {
        return binding.tvText.baseline
    }

    fun applyState(state: State) {
        if (this.state == state) {
            return
        }
        // A running colour animation is cancelled, and the new one starts from the previous
        // state's full colour rather than from any partly animated colour.
        animator?.cancel()
        val startColor = this.state.getTextColor(context)
        val endColor = state.getTextColor(context)
        // No animator is made when both states resolve to the same colour, so the text keeps its
        // current colour.
        animator = if (startColor != endColor) {
            ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { binding.tvText.setTextColor(it.animatedValue as Int) }
            }
        } else {
            null
        }
        animator?.apply {
            duration = 250
            start()
        }
        this.state = state
    }

    enum class State {
        IDLE,
        CORRECT {
            override fun getTextColor(context: Context): Int {
                return ViewHelper.resolveColorAttr(context, R.attr.colorSuccess)
            }
        },
        ERROR {
            override fun getTextColor(context: Context): Int {
                return ViewHelper.resolveColorAttr(context, R.attr.colorError)
            }
        };

        /**
         * IDLE uses this default. It resolves the theme's textColorPrimary resource, passes it to
         * k0.a_2.b and takes the defaultColor of the result, falling back to Color.BLACK when that
         * result is null.
         */
        open fun getTextColor(context: Context): Int {
            return k0.a_2.b(context, ViewHelper.resolveResourceAttr(context, android.R.attr.textColorPrimary))
                ?.defaultColor ?: Color.BLACK
        }
    }
}
