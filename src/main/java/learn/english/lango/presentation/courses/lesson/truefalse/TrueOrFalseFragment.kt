/*
 * Shows one true-or-false exercise and colours its two answer buttons. When the view is created it
 * observes the lesson view model's screen data and keeps only the TrueOrFalse whose id matches
 * exerciseId. It records whether the statement is correct and shows the task phrase with the valid
 * highlight ranges underlined. A tap launches checkAnswer with the chosen value in the view's
 * lifecycle scope. setButtonState animates a button into a state, and buttonStates remembers each
 * button's last state as the start of its next animation.
 */
package learn.english.lango.presentation.courses.lesson.truefalse

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.courses.lesson.truefalse.ui.BackgroundTintSetter
import app.courses.lesson.truefalse.ui.ShadowColorSetter
import app.courses.lesson.truefalse.ui.TextColorSetter
import app.courses.lesson.truefalse.ui.TrueOrFalseFragmentArgs
import app.courses.lesson.truefalse.ui.checkAnswer
import app.lesson.exercise.TrueOrFalse
import app.main.core.ui.base.LessonFragment
import app.util.dpToPx
import app.util.postUpdateMargins
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import learn.english.lango.databinding.FragmentTrueOrFalseBinding
import learn.english.lango.huawei.R

/**
 * True-or-false exercise: the task phrase with its highlighted parts and two answer buttons. The
 * answer is checked by [checkAnswer]; the button colours move between [AnswerState]s.
 */
class TrueOrFalseFragment : LessonFragment(R.layout.fragment_true_or_false) {

    /**
     * Each state maps to one background colour and one text colour in backgroundColor and
     * textColor.
     */
    enum class AnswerState { IDLE, CORRECT, ERROR }

    /**
     * The delegate binds from the fragment's view, so it is usable only while that view exists.
     */
    private val binding by viewBinding(FragmentTrueOrFalseBinding::bind)

    /**
     * Read on first use; requireArguments throws IllegalStateException if the fragment has no
     * arguments.
     */
    val exerciseId by lazy { TrueOrFalseFragmentArgs.fromBundle(requireArguments()).exerciseId }

    /**
     * Readable from outside but written only in the screen-data observer, from the exercise's
     * isCorrect.
     */
    var correctAnswer: Boolean = false
        private set

    /**
     * A button with no entry is treated as IDLE, so its first animation starts from the idle
     * colours.
     */
    private val buttonStates = mutableMapOf<MaterialButton, AnswerState>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.screenData.observe(viewLifecycleOwner) {
            // The screen data may hold other exercise types or other TrueOrFalse ids; those are
            // ignored, leaving the current text and correctAnswer unchanged.
            if (it !is TrueOrFalse || it.id != exerciseId) return@observe
            correctAnswer = it.isCorrect
            val text = SpannableString(it.taskPhrase)
            // A range is underlined only if 0 <= start <= end <= length, because setSpan throws on
            // other bounds. For "Cats can fly", (9, 12) underlines "fly", while (9, 14) and (9, 5)
            // are skipped.
            it.highlightCoordinates.forEach { (start, end) ->
                if (start in 0..end && end <= text.length) {
                    text.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.tvTask.text = text
        }
        binding.btnTrue.setOnClickListener { answer(true) }
        binding.btnFalse.setOnClickListener { answer(false) }
    }

    private fun answer(userAnswer: Boolean) {
        // The view's lifecycle scope cancels the launched work when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { checkAnswer(userAnswer) }
    }

    fun getAnswerButton(answer: Boolean): MaterialButton =
        if (answer) binding.btnTrue else binding.btnFalse

    /** Animates the button's background, shadow and text colours from its last state to state. */
    fun setButtonState(button: MaterialButton, state: AnswerState) {
        // The animation starts from the colours of the state last set for this button, not from
        // whatever colour it shows at that moment.
        val from = buttonStates[button] ?: AnswerState.IDLE
        // The map is updated before animating, so the next call starts from this state even if the
        // current animation has not finished.
        buttonStates[button] = state
        AnimatorSet().apply {
            // Background tint and shadow share one colour pair, so they change in step; for IDLE
            // to CORRECT both go from true_false_idle_background to cell_correct_background, while
            // the text goes from true_false_idle_text to cell_correct_text. All three run together
            // for 300 ms.
            playTogether(
                colorAnimator(backgroundColor(from), backgroundColor(state), BackgroundTintSetter(button)),
                colorAnimator(backgroundColor(from), backgroundColor(state), ShadowColorSetter(button)),
                colorAnimator(textColor(from), textColor(state), TextColorSetter(button))
            )
            duration = 300L
            start()
        }
    }

    /**
     * ArgbEvaluator blends alpha, red, green and blue separately, and each frame's blended colour
     * goes to setter.
     */
    private fun colorAnimator(from: Int, to: Int, setter: (Int) -> Unit) =
        ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            // With ArgbEvaluator and Int colours the animated value is always an Int, so the cast
            // holds.
            addUpdateListener { setter(it.animatedValue as Int) }
        }

    /**
     * requireContext throws if the fragment is not attached, so colours can be resolved only while
     * it is.
     */
    private fun backgroundColor(state: AnswerState) = ContextCompat.getColor(requireContext(), when (state) {
        AnswerState.IDLE -> R.color.true_false_idle_background
        AnswerState.CORRECT -> R.color.cell_correct_background
        AnswerState.ERROR -> R.color.cell_error_background
    })

    private fun textColor(state: AnswerState) = ContextCompat.getColor(requireContext(), when (state) {
        AnswerState.IDLE -> R.color.true_false_idle_text
        AnswerState.CORRECT -> R.color.cell_correct_text
        AnswerState.ERROR -> R.color.cell_error_text
    })

    override fun setViewPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        // The title's top margin becomes the top inset plus 12 dp; for example, if 12.dpToPx()
        // gives 36 px and paddingTop is 60, the margin is 96 px.
        binding.tvTitle.postUpdateMargins(top = paddingTop + 12.dpToPx())
        // A zero bottom inset leaves the false button's bottom margin as the layout set it.
        if (paddingBottom > 0)
            binding.btnFalse.postUpdateMargins(bottom = paddingBottom + 12.dpToPx())
    }
}
