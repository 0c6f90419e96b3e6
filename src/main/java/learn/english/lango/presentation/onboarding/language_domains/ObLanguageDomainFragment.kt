/*
 * Runs the onboarding step where the user sets target levels for listening, reading, speaking and
 * writing on four sliders. onFlowStateChanged stores the flow's goal grades in the view model and
 * pushes them into stepLiveData. The observer then sets each slider's range and position and
 * attaches a fresh LanguageDomainSliderListener carrying an index, this fragment and those grades.
 * Continue logs the four grades when any are stored, then navigates on. The sliders' order inside
 * rvList is reshuffled each time the view is created.
 */
package learn.english.lango.presentation.onboarding.language_domains

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.dpToPx
import app.util.updateMargins
import app.ui.binding.GoalSeekBarsBinding as FragmentObLanguageDomainBinding
import app.content.model.GoalLevel
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import app.onboarding.selection.SelectionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LanguageDomainSliderListener

class ObLanguageDomainFragment : FlowScreenFragment(R.layout.fragment_ob_language_domain) {

    private val binding by viewBinding(FragmentObLanguageDomainBinding::bind)
    private val viewModel: SelectionViewModel by viewModel()

    override fun onFlowStateChanged(params: OnboardingUser) {
        // selectedGrades feeds the Continue analytics, while stepLiveData drives the sliders, so
        // both get the same value.
        viewModel.selectedGrades = params.goalsGrades
        viewModel.stepLiveData.value = params.goalsGrades
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.stepLiveData.observe(viewLifecycleOwner, Observer { grades ->
            with(binding) {
                // All four sliders share one maximum, the grade of GoalLevel.TEN, so every goal
                // grade is drawn on the same scale.
                val levelMax = GoalLevel.TEN.grade.toFloat()
                gsbListening.setMaxProgress(levelMax)
                gsbReading.setMaxProgress(levelMax)
                gsbSpeaking.setMaxProgress(levelMax)
                gsbWriting.setMaxProgress(levelMax)
                gsbListening.setCurrentProgress(grades.goalListening.grade)
                gsbReading.setCurrentProgress(grades.goalReading.grade)
                gsbSpeaking.setCurrentProgress(grades.goalSpeaking.grade)
                gsbWriting.setCurrentProgress(grades.goalWriting.grade)
                // Listener indices are 0 speaking, 1 listening, 2 reading and 3 writing, which is
                // not the order the progress is set above. Listeners are rebuilt on every emission
                // so each holds the latest grades.
                gsbSpeaking.setOnProgressChanged(
                    LanguageDomainSliderListener(
                        0,
                        this@ObLanguageDomainFragment,
                        grades
                    )
                )
                gsbListening.setOnProgressChanged(
                    LanguageDomainSliderListener(
                        1,
                        this@ObLanguageDomainFragment,
                        grades
                    )
                )
                gsbReading.setOnProgressChanged(
                    LanguageDomainSliderListener(
                        2,
                        this@ObLanguageDomainFragment,
                        grades
                    )
                )
                gsbWriting.setOnProgressChanged(
                    LanguageDomainSliderListener(
                        3,
                        this@ObLanguageDomainFragment,
                        grades
                    )
                )
            }
        })
        viewModel.analyticsManager.logEvent("ob_language_domains_load")
        binding.btnContinue.setOnClickListener {
            val grades = viewModel.selectedGrades
            // With no stored grades the click event is skipped, but navigation still happens.
            if (grades != null)
                viewModel.analyticsManager.logEvent(
                    "ob_language_domains_click",
                    mapOf(
                        "goal_listening" to grades.goalListening.grade,
                        "goal_reading" to grades.goalReading.grade,
                        "goal_speaking" to grades.goalSpeaking.grade,
                        "goal_writing" to grades.goalWriting.grade
                    )
                )
            navigateToScreen()
        }
        // Shows the goal sliders in random order
        binding.rvList.children.shuffled().toList().also {
            binding.rvList.removeAllViews()
            it.forEach { childView ->
                binding.rvList.addView(childView)
            }
        }
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The bottom inset plus 12dp is applied only when positive, while the title always gets
        // the top inset plus 16dp.
        if (bottom > 0) binding.btnContinue.updateMargins(bottom = bottom + 12.dpToPx)
        binding.tvTitle.updateMargins(top = top + 16.dpToPx)
    }
}
