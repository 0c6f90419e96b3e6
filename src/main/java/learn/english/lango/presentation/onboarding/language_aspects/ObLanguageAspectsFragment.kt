/*
 * Runs the onboarding step where the user picks which language aspects they care about. A tap in
 * the list toggles that aspect in the flow view model's sign-up params. onFlowStateChanged copies
 * the stored aspects into the view model's selected set and publishes a rebuilt item list. The
 * view observer hands that list to the adapter and enables Continue while anything is selected.
 * Continue logs the selected aspects' analytics ids, then navigates on.
 */
package learn.english.lango.presentation.onboarding.language_aspects

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.dpToPx
import app.util.updateMargins
import learn.english.lango.databinding.FragmentObLanguageAspectsBinding
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import app.onboarding.languageaspect.LanguageAspectAdapter
import app.onboarding.languageaspect.LanguageAspectViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ObLanguageAspectsFragment: FlowScreenFragment(R.layout.fragment_ob_language_aspects) {

    private val binding by viewBinding(FragmentObLanguageAspectsBinding::bind)
    private val viewModel: LanguageAspectViewModel by viewModel()

    // Toggles the tapped aspect in the shared sign-up params
    private val adapter = LanguageAspectAdapter {
        // The copy into a new mutable set leaves the stored list untouched while toggling, and a
        // missing value starts the selection empty.
        val selectedAspects =
            flowViewModel.signUpParams.value?.languageAspects?.toMutableSet() ?: mutableSetOf()
        if (selectedAspects.contains(it)) {
            selectedAspects.remove(it)
        } else {
            selectedAspects.add(it)
        }
        // If signUpParams holds null, copy yields null and the toggle is dropped rather than
        // creating new params.
        flowViewModel.signUpParams.value = flowViewModel.signUpParams.value?.copy(
            languageAspects = selectedAspects.toList()
        )
    }

    override fun onFlowStateChanged(params: OnboardingUser) {
        // A null aspect list leaves both the selected set and the shown items as they were.
        if (params.languageAspects != null) {
            val aspects = params.languageAspects.toSet()
            // Clearing before addAll drops aspects deselected elsewhere; stored [A, B] after a
            // prior {A, C} leaves exactly {A, B}.
            viewModel.selectedLanguages.clear()
            viewModel.selectedLanguages.addAll(aspects)
            // Rebuilds the list items, marking those in the selected set
            viewModel.languagesLiveData.value = viewModel.selectionMapper.map(
                viewModel.languageAspects,
                viewModel.selectedLanguages::contains
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.languagesLiveData.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
            // The button is enabled only while at least one item is selected, so an empty list
            // keeps it disabled.
            binding.btnContinue.isEnabled = it.any { selItem -> selItem.selected }
        })
        viewModel.analyticsManager.logEvent("ob_language_aspects_load")
        binding.btnContinue.setOnClickListener {
            viewModel.analyticsManager.logEvent(
                "ob_language_aspects_click",
                mapOf("Click" to viewModel.selectedLanguages.map { it.analyticsId })
            )
            navigateToScreen()
        }
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, resubmitting the whole list on each toggle redraws items without
        // change animations.
        binding.rvList.itemAnimator = null
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here to let
        // the destroyed RecyclerView go.
        binding.rvList.adapter = null
        super.onDestroyView()
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The bottom inset plus 12dp is applied only when positive, while the title always gets
        // the top inset plus 16dp.
        if (bottom > 0) binding.btnContinue.updateMargins(bottom = bottom + 12.dpToPx)
        binding.tvTitle.updateMargins(top = top + 16.dpToPx)
    }
}
