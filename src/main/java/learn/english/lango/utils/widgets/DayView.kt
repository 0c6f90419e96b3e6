/*
 * A round weekday cell that shows a filled accent circle when selected and a stroked circle when
 * not. applySelection picks the look. It either sets the colours at once or starts two animators
 * that factories build from this view and the context. The constructor applies the unselected,
 * unanimated look, so every new cell starts stroked.
 */
package learn.english.lango.utils.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.core.common.databinding.ViewDayBinding
import d.a.a.b.ui.DayColorTransitionAnimatorFactory
import d.a.a.b.ui.DayHighlightAnimatorFactory
import app.util.getColorFromAttr
import app.util.getCompatDrawable
import learn.english.lango.huawei.R

class DayView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: ViewDayBinding
    /**
     * The initial empty value is stored without running the setter; only later assignments write
     * to the weekday text view.
     */
    var weekdayTitle: String = ""
        set(value) {
            binding.tvWeekday.text = value
            field = value
        }
    /**
     * lazy delays building each animator until the first animated selection needs it.
     */
    private val backgroundColorAnimator: ValueAnimator by lazy(DayHighlightAnimatorFactory(this, context))
    private val textColorAnimator: ValueAnimator by lazy(DayColorTransitionAnimatorFactory(this, context))

    init {
        LayoutInflater.from(context).inflate(R.layout.view_day, this)
        binding = ViewDayBinding.bind(this)
        // binding is assigned on the line above, which the else branch needs for the text colour.
        applySelection(isSelected = false, shouldAnimate = false)
    }

    fun applySelection(isSelected: Boolean, shouldAnimate: Boolean) {
        when {
            // This branch sets only the circle background and leaves the tint and text colour to
            // the two animators.
            isSelected && shouldAnimate -> {
                background = context.getCompatDrawable(R.drawable.bg_circle)
                backgroundColorAnimator.start()
                textColorAnimator.start()
            }
            isSelected -> {
                background = context.getCompatDrawable(R.drawable.bg_circle)
                backgroundTintList =
                    ColorStateList.valueOf(context.getColorFromAttr(R.attr.colorAccentVariant))
                binding.tvWeekday.setTextColor(context.getColorFromAttr(R.attr.colorOnAccentVariant))
            }
            else -> {
                // The tint is cleared so an earlier selected accent does not colour the stroked
                // circle.
                backgroundTintList = null
                binding.tvWeekday.setTextColor(context.getColorFromAttr(R.attr.colorOnSurface))
                background = context.getCompatDrawable(R.drawable.stroke_circle)
            }
        }
    }
}
