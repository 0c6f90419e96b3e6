/*
 * Checks a built sentence against the expected one. It locks input, reports the result with an
 * analytics event and a vibration, and highlights mistakes. Two seconds later it stores the answer
 * and completes the step.
 */
package app.lesson.sentencebuilder

import kotlinx.coroutines.delay
import learn.english.lango.presentation.courses.lesson.sentencebuilder.SentenceBuilderFragment

internal suspend fun SentenceBuilderFragment.checkAnswer(answers: List<String>) {
    // Input and the check button stay disabled from here on, so the answer cannot be changed or
    // submitted twice while the result is shown.
    binding.sentenceBuilder.isEnabled = false
    binding.btnCheckAnswer.isEnabled = false
    val errorIndices = findErrorIndices(answers)
    if (errorIndices.isEmpty()) {
        viewModel.trackCurrentScreenEvent("answer" to "correct")
        viewModel.vibratorManager.onCorrectAnswer()
    } else {
        viewModel.trackCurrentScreenEvent("answer" to "wrong")
        viewModel.vibratorManager.onWrongAnswer()
        highlightErrorAndDisplayCorrectAnswer(errorIndices)
    }
    binding.sentenceBuilder.complete()
    // Keeps the result on screen. If the coroutine is cancelled during this delay, the answer is
    // neither stored nor the step completed.
    delay(2000)
    viewModel.putAnswer(exerciseId, errorIndices.isEmpty())
    viewModel.stepCompleted()
}
