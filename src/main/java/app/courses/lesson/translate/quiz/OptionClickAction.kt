/*
 * Handles a tap on one translation quiz option. It marks the fragment's answer as checked, reports
 * correct or wrong to analytics and to answer feedback, and marks the correct option. It may then
 * speak the source text and, after a pause, records the answer and completes the step. The shared
 * state lives on the fragment, and the work runs in the fragment's view lifecycle scope.
 */
package app.courses.lesson.translate.quiz

import app.lesson.model.direction.TranslationDirection
import app.util.viewLifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import learn.english.lango.huawei.R
import learn.english.lango.presentation.courses.lesson.translate.TranslationQuizFragment
import learn.english.lango.utils.widgets.TextCellView
import app.util.setState

internal class OptionClickAction(
    private val fragment: TranslationQuizFragment,
    private val answer: String
) : () -> Unit {

    override fun invoke() {
        // Once an answer has been checked, later taps do nothing.
        if (fragment.answerChecked) return
        fragment.viewLifecycleScope.launch {
            fragment.answerChecked = true

            if (answer == fragment.sourceText) {
                fragment.viewModel.trackCurrentScreenEvent("answer" to "correct")
                fragment.viewModel.answerFeedback.onCorrectAnswer()
            } else {
                fragment.viewModel.trackCurrentScreenEvent("answer" to "wrong")
                fragment.viewModel.answerFeedback.onWrongAnswer()
                fragment.highlightWrongAnswer(answer)
                // The view may be gone after the suspension
                if (fragment.view == null) return@launch
                fragment.binding.tvCorrectAnswer.setText(R.string.courses_common_correct_answer)
            }
            // The correct view is found by the source text's index in options, so optionViews must
            // be in the same order as options; it is marked correct in both outcomes.
            val correct = fragment.optionViews[fragment.options.indexOf(fragment.sourceText)]
            correct.setState(TextCellView.State.CORRECT)

            // Speech is sent only when the exercise translates from source to target.
            if (fragment.exerciseDirection == TranslationDirection.SourceToTarget) {
                fragment.viewModel.sendSpeechCommand(fragment.sourceText, TranslationQuizFragment.screenName)
            }

            // The 2300 ms pause keeps the feedback on screen before the answer is stored and the
            // step advances.
            delay(2300L)
            fragment.viewModel.putAnswer(fragment.exerciseId, answer == fragment.sourceText)
            fragment.viewModel.stepCompleted()
        }
    }
}
