/*
 * Lets the user pick a target level during onboarding and stores it in the shared sign-up state.
 * Tapping an item copies that level into flowViewModel.signUpParams, and onFlowStateChanged hands
 * the level back to this screen's view model to update its items. Each list the view model emits
 * is shown and enables Continue when any item is selected.
 */
package learn.english.lango.presentation.onboarding.target_level

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.dpToPx
import app.util.updateMargins
import by.kirich1409.viewbindingdelegate.viewBinding
import learn.english.lango.databinding.FragmentObTargetLevelBinding
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.onboarding.targetlevel.TargetLevelAdapter
import app.onboarding.targetlevel.TargetLevelViewModel

class ObTargetLevelFragment : FlowScreenFragment(R.layout.fragment_ob_target_level) {

    private val binding by viewBinding(FragmentObTargetLevelBinding::bind)
    private val viewModel: TargetLevelViewModel by viewModel()

    private val adapter = TargetLevelAdapter { level ->
        val signUpParams = flowViewModel.signUpParams
        // If signUpParams holds null, the ?.copy call leaves it null and the choice is dropped.
        signUpParams.value = signUpParams.value?.copy(targetLevel = level)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.levelItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            binding.btnContinue.isEnabled = items.any { it.selected }
        }

        viewModel.analytics.logEvent("ob_target_level_load")
        // LiveData delivers to this observer only once the view lifecycle starts, so this initial
        // disable does not override a later selection.
        binding.btnContinue.isEnabled = false

        with(binding) {
            rvList.layoutManager = LinearLayoutManager(requireContext())
            rvList.adapter = adapter

            btnContinue.setOnClickListener {
                viewModel.analytics.logEvent(
                    "ob_target_level_click",
                    mapOf("Click" to viewModel.selectedLevel?.analyticsTitle)
                )
                navigateToScreen()
            }
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it stops it keeping the destroyed
        // RecyclerView reachable.
        binding.rvList.adapter = null
        super.onDestroyView()
    }

    override fun onFlowStateChanged(params: OnboardingUser) {
        // A null targetLevel leaves the current selection untouched.
        params.targetLevel?.let { level ->
            viewModel.selectedLevel = level
            viewModel.updateItemsData()
        }
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (bottom > 0) {
            // Lifts the button above the bottom inset: a 48 px inset gives 12 dp plus 48 px, and
            // with no inset the layout margin stays.
            binding.btnContinue.updateMargins(bottom = 12.dpToPx + bottom)
        }
        binding.tvTitle.updateMargins(top = 16.dpToPx + top)
    }
}
