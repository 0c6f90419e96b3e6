/*
 * Shows a summary of the user's onboarding answers: goal, level, daily lesson length and a
 * recommended book, with fallback values for goal and level. onFlowStateChanged fills these items
 * from the OnboardingUser it receives. The continue button logs a click event, with the
 * recommended book when there is one, and then navigates on. setViewPadding shifts the card, image
 * and button margins for system insets.
 */
package learn.english.lango.presentation.onboarding.personal_plan

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import app.analytics.AnalyticsManager
import app.util.dpToPx
import app.util.updateMargins
import app.onboarding.profile.OnboardingUser
import app.ui.binding.PersonalPlanBinding as FragmentObPersonalPlanBinding
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import org.koin.android.ext.android.inject

class ObPersonalPlanFragment :
    FlowScreenFragment(R.layout.fragment_ob_personal_plan) {

    private val binding by viewBinding(FragmentObPersonalPlanBinding::bind)
    private val analytics: AnalyticsManager by inject()

    override fun onFlowStateChanged(params: OnboardingUser) {
        with(binding) {
            ppivGoal.apply {
                // If no motivation is set, the goal item falls back to the study title and icon,
                // and the level item falls back to the intermediate title.
                subtitle = getString(params.motivation?.titleRes ?: R.string.study_title)
                iconResId = params.motivation?.drawableResId ?: R.drawable.img_motivation_study
            }
            ppivLevel.apply {
                subtitle =
                    getString(params.languageLevel?.titleRes ?: R.string.intermediate_title)
            }
            ppivDailySchedule.apply {
                subtitle = getString(
                    R.string.min_day_with_count,
                    params.lessonDuration!!.toMinutes()
                )
            }
            val book = params.recommendedBook
            ppivRecommendedBook.apply {
                // Without a book, this item keeps whatever icon and text it already had.
                if (book != null) {
                    iconResId = book.cover
                    text = getString(book.author)
                    subtitle = getString(book.title)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent("ob_personal_plan_load")
        binding.btnContinue.setOnClickListener {
            // With no recommended book the map stays empty, so the click event has no
            // recommended_book key.
            val params = mutableMapOf<String, String?>()
            val book = flowViewModel.signUpParams.value?.recommendedBook
            if (book != null) {
                params["recommended_book"] = book.analyticsName
            }
            analytics.trackEvent("ob_personal_plan_click", params)
            navigateToScreen()
        }
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            // These margins change only for positive insets; a zero inset leaves the margins as
            // they already are.
            if (bottom > 0) {
                cardView.updateMargins(bottom = bottom + 12.dpToPx())
            }
            if (top > 0) {
                ivCorgi.updateMargins(top = top + 4.dpToPx())
            }
            // The bottom inset plus 12dp, or a fixed 24dp when there is no bottom inset.
            val buttonOffset = if (bottom > 0) bottom + 12.dpToPx() else 24.dpToPx()
            btnContinue.updateMargins(bottom = buttonOffset)
        }
    }
}
