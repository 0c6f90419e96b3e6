/*
 * Runs a true-or-false answer. It disables both buttons, tracks the result and gives feedback. On
 * a wrong choice it shows an error on the pressed button, then marks the other button as correct.
 * After a final pause it stores the answer and completes the step.
 */
package app.courses.lesson.truefalse.ui

import kotlinx.coroutines.delay
import learn.english.lango.presentation.courses.lesson.truefalse.TrueOrFalseFragment
import learn.english.lango.presentation.courses.lesson.truefalse.TrueOrFalseFragment.AnswerState

internal suspend fun TrueOrFalseFragment.checkAnswer(userAnswer: Boolean) {
    // rightButton is the button the user pressed, which is not always the correct one.
    val rightButton = getAnswerButton(userAnswer)
    rightButton.isEnabled = false

    val wrongButton = getAnswerButton(!userAnswer)
    wrongButton.isEnabled = false

    if (userAnswer == correctAnswer) {
        viewModel.trackCurrentScreenEvent("answer" to "correct")
        viewModel.answerFeedback.onCorrectAnswer()
        setButtonState(rightButton, AnswerState.CORRECT)
    } else {
        viewModel.trackCurrentScreenEvent("answer" to "wrong")
        viewModel.answerFeedback.onWrongAnswer()
        setButtonState(rightButton, AnswerState.ERROR)

        // On a wrong answer the pressed button shows the error for 2000 ms and returns to idle,
        // and 200 ms later the other button is marked correct.
        delay(2000L)
        setButtonState(rightButton, AnswerState.IDLE)

        delay(200L)
        setButtonState(wrongButton, AnswerState.CORRECT)
    }

    delay(2000L)
    viewModel.putAnswer(exerciseId, userAnswer == correctAnswer)
    viewModel.stepCompleted()
}
