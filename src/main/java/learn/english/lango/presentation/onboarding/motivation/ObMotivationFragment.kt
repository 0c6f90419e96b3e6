/*
 * Runs the onboarding step where the user picks a motivation from a list. The ViewModel's
 * itemsData feeds the adapter and decides whether Continue is enabled. When the adapter reports a
 * choice, the callback copies it into the flow's shared signUpParams. Flow state can bring back an
 * earlier motivation through selectItem. Continue logs the selected option's apiKey and then moves
 * on to the next screen.
 */
package learn.english.lango.presentation.onboarding.motivation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.dpToPx
import app.util.updateMargins
import learn.english.lango.databinding.FragmentObMotivationBinding
import app.onboarding.profile.OnboardingUser
import app.onboarding.motivation.MotivationAdapter
import app.onboarding.motivation.MotivationViewModel
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ObMotivationFragment :
    FlowScreenFragment(R.layout.fragment_ob_motivation) {

    private val binding by viewBinding(FragmentObMotivationBinding::bind)
    private val viewModel: MotivationViewModel by viewModel()

    /**
     * The adapter belongs to the fragment, not the view, so one instance outlives view recreation.
     * If signUpParams holds null, the copy is skipped and the value stays null.
     */
    private val adapter = MotivationAdapter {
        val signUpParams = flowViewModel.signUpParams
        signUpParams.value = signUpParams.value?.copy(motivation = it)
    }

    /**
     * A null motivation in the flow state leaves the ViewModel's current selection untouched.
     */
    override fun onFlowStateChanged(state: OnboardingUser) {
        val incomeMotivation = state.motivation
        if (incomeMotivation != null) {
            viewModel.selectItem(incomeMotivation)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.itemsData.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
            // Continue is enabled only while at least one item is selected, so an empty list
            // disables it.
            binding.btnContinue.isEnabled = items.any { it.selected }
        }

        viewModel.analyticsManager.logEvent(ANALYTICS_SCREEN_LOAD)

        binding.run {
            // Continue starts disabled until itemsData delivers items with a selection.
            btnContinue.isEnabled = false

            rvList.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@ObMotivationFragment.adapter
            }

            btnContinue.setOnClickListener {
                viewModel.analyticsManager.logEvent(
                    ANALYTICS_SCREEN_CLICK,
                    mapOf("motivation" to viewModel.selectedOption?.apiKey)
                )
                navigateToScreen()
            }
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the RecyclerView here, before the
        // view is destroyed.
        binding.rvList.adapter = null
        super.onDestroyView()
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.apply {
            // With a zero bottom inset the button keeps its layout margin. With 48px it becomes
            // 48px plus 12dp.
            if (bottom > 0) {
                btnContinue.updateMargins(bottom = bottom + dpToPx(12))
            }
            tvTitle.updateMargins(top = top + dpToPx(16))
        }
    }

    companion object {
        const val ANALYTICS_SCREEN_LOAD = "ob_motivation_screen_load"
        const val ANALYTICS_SCREEN_CLICK = "ob_motivation_screen_click"
    }
}
