/*
 * Wraps a Material Slider together with an image, a title and a text showing the current value
 * over the maximum. The view listens to its own slider. Each reported change passes the raw float
 * to onProgressChanged and rewrites the text. setCurrentProgress writes both the slider and the
 * text directly.
 */
package learn.english.lango.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import app.core.common.databinding.ViewGoalSeekbarBinding
import com.google.android.material.slider.Slider
import learn.english.lango.huawei.R

class GoalSeekBar(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), Slider.OnChangeListener {

    private val binding: ViewGoalSeekbarBinding

    /**
     * Receives the untruncated slider value, whether or not the change came from the user.
     */
    var onProgressChanged: ((progress: Float) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_goal_seekbar, this)
        binding = ViewGoalSeekbarBinding.bind(this)
        binding.slider.addOnChangeListener(this)
        attrs?.let {
            context.withStyledAttributes(attrs, R.styleable.GoalSeekBar) {
                binding.ivImage.setImageResource(getResourceId(R.styleable.GoalSeekBar_seekImage, 0))
                binding.tvTitle.text = getText(R.styleable.GoalSeekBar_seekTitle)
            }
        }
    }

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        onProgressChanged?.invoke(value)
        // The text shows the value truncated toward zero, so 2.7 is displayed as 2.
        updateGradeValue(value.toInt())
    }

    fun getCurrentProgress(): Float {
        return binding.slider.value
    }

    fun setCurrentProgress(progress: Float) {
        binding.slider.value = progress
        updateGradeValue(progress.toInt())
    }

    fun updateGradeValue(value: Int) {
        binding.tvGradeValue.text = context.getString(
            R.string.seekbar_goal_progress,
            value,
            binding.slider.valueTo.toInt()
        )
    }

    fun setMaxProgress(progress: Float) {
        // The text is not refreshed here, so the new maximum appears only after the next
        // updateGradeValue call, such as through setCurrentProgress.
        binding.slider.valueTo = progress
    }
}
