/*
 * Reacts to each time-picker change by writing the fragment's current selectedTime into the shared
 * sign-up parameters held by the flow view model.
 */
package app.onboarding.time

import android.widget.TimePicker
import learn.english.lango.presentation.onboarding.lesson_time.ObLessonTimeFragment
import org.threeten.bp.Duration

class TimeChangeListener(
    private val fragment: ObLessonTimeFragment,
    time: Duration
) :
    TimePicker.OnTimeChangedListener {
    override fun onTimeChanged(
        view: TimePicker?,
        hourOfDay: Int,
        minute: Int
    ) {
        with(fragment) {
            val rootViewModel = flowViewModel
            val lessonTime = selectedTime
            val signUpParams = rootViewModel.signUpParams
            // A null current value stays null, because copy needs an existing params object.
            signUpParams.value = signUpParams.value?.copy(
                lessonTime = lessonTime
            )
        }
    }
}
