/*
 * Handles a tap on a duration row: it vibrates, then copies the tapped duration into the shared
 * sign-up parameters held by the flow view model.
 */
package app.onboarding.duration

import learn.english.lango.presentation.onboarding.lesson_duration.ObLessonDurationFragment

class DurationPickListener(private val fragment: ObLessonDurationFragment) :
    Function1<Int, Unit> {
    override fun invoke(position: Int) {
        with(fragment) {
            flowViewModel.vibratorManager.vibrate()
            // A negative position still vibrates but changes nothing.
            if (position >= 0) {
                val selectedDuration =
                    durationAdapter.currentList[position].value
                val signUpParams = flowViewModel.signUpParams
                // If signUpParams has no value yet, copy is skipped and null is written back.
                signUpParams.value = signUpParams.value?.copy(
                    lessonDuration = selectedDuration
                )
            }
        }
    }
}
