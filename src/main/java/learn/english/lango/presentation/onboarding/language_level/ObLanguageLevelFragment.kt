/*
 * Lets the user pick a language level during onboarding. Taps in the list go to the shared flow
 * view model, and levels from flow state are copied into the screen's own view model. That view
 * model's rebuilt list is shown and decides whether Continue is enabled, and Continue logs the
 * level and moves on.
 */
package learn.english.lango.presentation.onboarding.language_level

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.dpToPx
import app.util.updateMargins
import by.kirich1409.viewbindingdelegate.viewBinding
import learn.english.lango.databinding.FragmentObLanguageLevelBinding
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import app.onboarding.languagelevel.LanguageLevelAdapter
import app.onboarding.languagelevel.LanguageLevelViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ObLanguageLevelFragment : FlowScreenFragment(R.layout.fragment_ob_language_level) {
    private val binding by viewBinding(FragmentObLanguageLevelBinding::bind)

    private val viewModel: LanguageLevelViewModel by viewModel()

    /**
     * Taps write only to the flow state, so the list changes only when onFlowStateChanged passes a
     * level back.
     */
    private val adapter = LanguageLevelAdapter {
        flowViewModel.setLanguageLevel(it)
    }

    override fun onFlowStateChanged(params: OnboardingUser) {
        // A null level leaves the current selection and list as they are.
        params.languageLevel?.let {
            viewModel.selectedLevel = it
            viewModel.updateItems()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.levelsLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // Continue is enabled only while some item is marked selected.
            binding.btnContinue.isEnabled = it.any { item -> item.selected }
        }
        viewModel.analytics.logEvent("ob_language_level_load")
        // Starts disabled and stays off until a list with a selected item arrives.
        binding.btnContinue.isEnabled = false
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        binding.btnContinue.setOnClickListener {
            val vm = viewModel
            // Logs the apiKey of the selected level, or null if none is set.
            vm.analytics.logEvent("ob_language_level_click", mapOf("lang_level" to vm.selectedLevel?.apiKey))
            navigateToScreen()
        }
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached before the view goes.
        binding.rvList.adapter = null
        super.onDestroyView()
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.run {
            // A zero or negative inset keeps the laid-out margin; otherwise the margin becomes 12
            // dp plus the inset.
            if (bottom > 0) btnContinue.updateMargins(bottom = dpToPx(12) + bottom)
            tvTitle.updateMargins(top = dpToPx(16) + top)
        }
    }
}
