package app.onboarding.time

import android.widget.TimePicker
import learn.english.lango.presentation.onboarding.lesson_time.ObLessonTimeFragment
import q0.f.a.b

class TimeChangeListener(
    private val fragment: ObLessonTimeFragment,
    time: b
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
            // Writes the fragment's selectedTime, not the hourOfDay and minute passed in. A null
            // value stays null.
            signUpParams.value = signUpParams.value?.copy(
                lessonTime = lessonTime
            )
        }
    }
}
