/*
 * Onboarding screen where the learner sets a lesson time on a TimePicker. onFlowStateChanged fills
 * the picker from the flow state's lessonTime and attaches a TimeChangeListener tied to that
 * value. Reading goes the other way through getSelectedTime, which turns the picker's hour and
 * minute into a Duration. The continue button logs that value in seconds and calls
 * navigateToScreen. After the first layout pass the picker is scaled down when it does not fit the
 * space kept for it.
 */
package learn.english.lango.presentation.onboarding.lesson_time

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.dpToPx
import app.util.updateMargins
import app.ui.binding.TimePickerBinding as FragmentObLessonTimeBinding
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import app.onboarding.time.TimeChangeListener
import app.onboarding.time.TimeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.Duration
import java.util.concurrent.TimeUnit

class ObLessonTimeFragment :
    FlowScreenFragment(layoutResId = R.layout.fragment_ob_lesson_time) {

    companion object {
        /**
         * Adds the picker's hour (0–23) and minute, so 19:30 becomes 19 h 30 min, or 70200
         * seconds; it reads through binding, so the view must exist.
         */
        private fun getSelectedTime(fragment: ObLessonTimeFragment): Duration =
            with(fragment.binding) {
                Duration.ofHours(timePicker.hour.toLong()).plusMinutes(timePicker.minute.toLong())
            }
    }

    /**
     * Each view is looked up in turn, and missingId is set just before each lookup, so the
     * exception names the first view not found; a root that is not a ConstraintLayout fails the
     * cast instead.
     */
    private val binding: FragmentObLessonTimeBinding by viewBinding<Fragment, FragmentObLessonTimeBinding> { fragment: Fragment ->
        val rootView = fragment.requireView()
        // Id of the view that is looked up last, reported when it is missing
        var missingId = R.id.btnContinue
        val btnContinue = rootView.findViewById<Button>(R.id.btnContinue)
        if (btnContinue != null) {
            missingId = R.id.timePicker
            val timePicker = rootView.findViewById<TimePicker>(R.id.timePicker)
            if (timePicker != null) {
                missingId = R.id.timePickerSpace
                val timePickerSpace = rootView.findViewById<View>(R.id.timePickerSpace)
                if (timePickerSpace != null) {
                    missingId = R.id.tvSubtitle
                    val tvSubtitle = rootView.findViewById<TextView>(R.id.tvSubtitle)
                    if (tvSubtitle != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
                        if (tvTitle != null) {
                            return@viewBinding FragmentObLessonTimeBinding(
                                rootView as ConstraintLayout,
                                btnContinue,
                                timePicker,
                                timePickerSpace,
                                tvSubtitle,
                                tvTitle,
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    private val viewModel: TimeViewModel by viewModel()

    /** The time the picker shows, as the sign-up params keep it. */
    val selectedTime: Duration get() = getSelectedTime(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.analyticsManager.logEvent(eventName = "ob_lesson_time_load")

        binding.apply {
            btnContinue.setOnClickListener {
                // The time goes out as whole seconds of the Duration, e.g. 70200 for 19:30.
                viewModel.analyticsManager.logEvent(
                    eventName = "ob_lesson_time_click",
                    params = mapOf(
                        "time" to getSelectedTime(fragment = this@ObLessonTimeFragment).seconds
                    )
                )
                navigateToScreen()
            }

            // Shrinks the picker when it is taller than the space reserved for it
            root.post {
                // Run through root.post so both heights are measured; the ratio is the scale, e.g.
                // a 300 px space over a 400 px picker gives 0.75. A ratio of 1 or more leaves the
                // picker alone, and a zero picker height gives Infinity or NaN, neither of which
                // passes the check.
                val dividerLines = timePickerSpace.height.toFloat() / timePicker.height
                if (dividerLines < 1) {
                    timePicker.scaleX = dividerLines
                    timePicker.scaleY = dividerLines
                }
            }
        }
    }

    override fun onFlowStateChanged(state: OnboardingUser) {
        state.lessonTime.apply {
            binding.timePicker.apply {
                // The listener is dropped first so setting hour and minute from the state does not
                // fire it, then a new one bound to this lessonTime is attached.
                setOnTimeChangedListener(null)
                hour = toHours().toInt()
                // Minutes are the seconds left after whole hours: 8 h 45 min is 31500 s, minus 8 ×
                // 3600 = 28800, leaves 2700 s, which is 45.
                minute =
                    TimeUnit.SECONDS.toMinutes(seconds - TimeUnit.HOURS.toSeconds(toHours())).toInt()
                setOnTimeChangedListener(TimeChangeListener(fragment = this@ObLessonTimeFragment, time = state.lessonTime))
            }
        }
    }

    /**
     * Left and right are ignored; a positive bottom is added to the button's 12 dp margin, while
     * the title always gets 16 dp plus top, so a top of 0 puts it back to 16 dp.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.apply {
            if (bottom > 0) {
                btnContinue.updateMargins(bottom = dpToPx(12) + bottom)
            }

            tvTitle.updateMargins(top = dpToPx(16) + top)
        }
    }
}
