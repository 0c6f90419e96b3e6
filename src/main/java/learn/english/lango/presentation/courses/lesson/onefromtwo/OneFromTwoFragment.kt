/*
 * Shows a two-choice exercise. When the view model emits a OneFromTwo exercise with this
 * fragment's id, the correct and incorrect variants are shuffled into options, and one
 * TextCellView per option is added to llOptions. options and optionViews keep the same order, so
 * an option's index finds its cell, which showErrorFeedback relies on. The highlight colors come
 * lazily from theme attributes, so they need an attached context. System insets move the title and
 * option margins.
 */
package learn.english.lango.presentation.courses.lesson.onefromtwo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.delay
import learn.english.lango.domain.model.courses.exercises.OneFromTwo
import learn.english.lango.huawei.R
import learn.english.lango.presentation.base.BaseFragment
import learn.english.lango.utils.DimensionUtils
import learn.english.lango.utils.ViewHelper
import learn.english.lango.utils.updateMargins
import learn.english.lango.utils.widgets.CellState
import learn.english.lango.utils.widgets.TextCellView

class OneFromTwoFragment : BaseFragment(R.layout.fragment_lesson_one_from_two) {
    private val binding by viewBinding(OneFromTwoBinder())

    // Navigation argument; a missing value is a programming error.
    private val exerciseId: Int by lazy {
        // Read once, on first access inside the observer below, and cached for the fragment's
        // lifetime.
        val bundle = requireArguments()
        bundle.classLoader = OneFromTwoFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("exerciseId")) {
            throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
        }
        bundle.getInt("exerciseId")
    }

    private var options: List<String> = emptyList()
    private var optionViews: List<TextCellView> = emptyList()
    private var correctAnswer: String = String()
    private var audioUrl: String? = null
    private var answerChecked: Boolean = false

    private val colorCorrect: Int by lazy {
        ViewHelper.resolveColor(requireContext(), R.attr.colorHighlightUnderlineCorrect)
    }
    private val colorError: Int by lazy {
        ViewHelper.resolveColor(requireContext(), R.attr.colorHighlightUnderlineError)
    }

    companion object {
        /**
         * Computed once when the class is first used; every option cell uses it as its fixed
         * height.
         */
        private val optionHeight = DimensionUtils.dp(75)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData re-delivers the latest value to each new view observer, and emissions of
        // another exercise type or id are ignored.
        viewModel.exercise.observe(viewLifecycleOwner) { exercise ->
            if (exercise is OneFromTwo && exercise.id == exerciseId) {
                // The order is random per emission: correct "cat" and incorrect "cap" may show as
                // [cap, cat], so position alone does not give away the answer.
                options = with(exercise) { listOf(correctVariant, incorrectVariant) }.shuffled()
                correctAnswer = exercise.correctVariant
                audioUrl = exercise.grammarNote

                binding.tvQuestion.text = exercise.taskPhrase
                binding.tvQuestion.setHighlightCoordinates(exercise.highlightCoordinates)

                // Clears the cells from an earlier emission so that a re-delivered exercise does
                // not stack duplicate options.
                binding.llOptions.removeAllViews()
                optionViews = options.map { option ->
                    TextCellView(requireContext())
                        .apply {
                            val padding = DimensionUtils.dp(5)
                            setPadding(padding, padding, padding, padding)
                            setText(option)
                            setAnimDuration(300)
                            layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    optionHeight
                                )
                            setListener(OptionClickListener(this@OneFromTwoFragment, option))
                            id = View.generateViewId()
                            binding.llOptions.addView(this)
                        }
                }
            }
        }
    }

    // Marks the chosen option as wrong for a while, then resets it.
    private suspend fun showErrorFeedback(answer: String) {
        // The answer must be one of options, because indexOf returns -1 otherwise and the list
        // lookup throws.
        val cellView = optionViews[options.indexOf(answer)]
        cellView.setState(CellState.ERROR)
        binding.tvQuestion.setUnderlineColor(colorError)
        // The call suspends for about 2450 ms in all, 2300 ms in the error state and 150 ms after
        // the reset, and the question underline keeps the error color.
        delay(2300)
        cellView.setState(CellState.IDLE)
        delay(150)
    }

    override fun onInsetsApplied(left: Int, top: Int, right: Int, bottom: Int) {
        binding.tvTitle.updateMargins(top = top + DimensionUtils.dp(12))
        // With a zero bottom inset the layout's own bottom margin is kept; otherwise, for example,
        // a 48 px inset gives 48 plus dp(12).
        if (bottom > 0) {
            binding.llOptions.updateMargins(bottom = bottom + DimensionUtils.dp(12))
        }
    }
}
