/*
 * Checks the built audition sentence against the expected answers, then gives tracking, vibration
 * and visual feedback before recording the result and moving on. Both inputs are disabled first so
 * the answer cannot change during the check. The two-second pause after showAnswerResult gives the
 * user time to see the outcome before putAnswer and then stepCompleted run.
 */
package app.presentation.lesson.audition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import learn.english.lango.presentation.courses.lesson.audition.AuditionFragment

class AuditionCheckAnswerCoroutine(
    private val fragment: AuditionFragment,
    private val answers: List<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.sentenceBuilder.isEnabled = false
        fragment.binding.btnCheckAnswer.isEnabled = false
        val list = this.answers
        val fragment = this.fragment
        val indices = AuditionFragment.findWrongIndices(fragment, list)

        // An empty list of wrong indices means every position matched, so the answer counts as
        // correct.
        if (indices.isEmpty()) {
            this.fragment.viewModel.trackCurrentScreenEvent("action" to "continue", "answer" to "correct")
            this.fragment.viewModel.vibratorManager.onCorrectAnswer()
        } else {
            this.fragment.viewModel.trackCurrentScreenEvent("action" to "continue", "answer" to "wrong")
            this.fragment.viewModel.vibratorManager.onWrongAnswer()
            this.fragment.highlightErrorAndDisplayCorrectAnswer(indices)
        }

        this.fragment.binding.sentenceBuilder.showAnswerResult()
        delay(2000L)
        this.fragment.viewModel.putAnswer(this.fragment.exerciseId, indices.isEmpty())
        this.fragment.viewModel.stepCompleted()
    }
}
