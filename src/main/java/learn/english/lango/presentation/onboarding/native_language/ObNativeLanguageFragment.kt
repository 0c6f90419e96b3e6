/*
 * Shows the onboarding list of native languages and moves on once one is chosen. A tap on a list
 * item copies that language into the shared flow's sign-up params. onFlowStateChanged reads the
 * language from the OnboardingUser it receives and passes it to NativeLanguageViewModel. That view
 * model stores it, applies it as the system language and refreshes the list. Each list the view
 * model emits fills the adapter and decides whether the continue button is enabled, and
 * setViewPadding fits the title, list and button around system insets.
 */
package learn.english.lango.presentation.onboarding.native_language

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.dpToPx
import app.util.updateMargins
import common.android.ui.insets.InsetsListener
import common.android.ui.list.SystemLanguageItemUiModel
import app.onboarding.profile.OnboardingUser
import learn.english.lango.databinding.FragmentObNativeLanguageBinding
import learn.english.lango.domain.model.SystemLanguage
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import app.onboarding.nativelanguage.NativeLanguageAdapter
import app.onboarding.nativelanguage.NativeLanguageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ObNativeLanguageFragment :
    FlowScreenFragment(R.layout.fragment_ob_native_language), InsetsListener {

    private val binding by viewBinding(FragmentObNativeLanguageBinding::bind)
    private val nativeLanguageViewModel: NativeLanguageViewModel by viewModel()
    /**
     * copy runs only on a non-null value, so a tap before the sign-up params exist changes
     * nothing.
     */
    private val adapter = NativeLanguageAdapter { language ->
        val signUpParams = flowViewModel.signUpParams
        signUpParams.value = signUpParams.value?.copy(nativeLanguage = language)
    }

    override fun onFlowStateChanged(params: OnboardingUser) {
        val selectedSystemLanguage = params.nativeLanguage
        // For ENGLISH nothing is stored, applied or refreshed, so the list and the button keep the
        // state from the last emitted list.
        if (selectedSystemLanguage != SystemLanguage.ENGLISH) {
            nativeLanguageViewModel.selectedLanguage = selectedSystemLanguage
            nativeLanguageViewModel.setSystemLanguageUseCase.setSystemLanguage(
                selectedSystemLanguage
            )
            nativeLanguageViewModel.refreshLanguages()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nativeLanguageViewModel.languagesLiveData.observe(viewLifecycleOwner) { languages ->
            adapter.submitList(languages)
            // The button follows the list itself: it is enabled when at least one item is selected
            // and disabled when none is.
            binding.btnContinue.isEnabled = languages.any(SystemLanguageItemUiModel::selected)
        }
        nativeLanguageViewModel.analyticsManager.trackEvent("ob_native_language_load")

        // LiveData delivers to an observer only once the view lifecycle is started, so the button
        // stays disabled until the first list arrives.
        binding.btnContinue.isEnabled = false
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        binding.btnContinue.setOnClickListener {
            nativeLanguageViewModel.analyticsManager.trackEvent(
                "ob_native_language_click",
                mapOf("language" to nativeLanguageViewModel.selectedLanguage?.locale?.language)
            )
            navigateToScreen()
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here to drop
        // its link to the destroyed RecyclerView.
        binding.rvList.adapter = null
        super.onDestroyView()
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            // With a bottom inset of 48px on a 2x screen, the offset is 48 + 24 = 72px; with no
            // inset it is a flat 24dp (48px).
            val buttonOffset = if (bottom > 0) bottom + 12.dpToPx() else 24.dpToPx()
            // measuredHeight is 0 if the button has not been measured yet, so the padding then
            // covers only the offset plus 12dp.
            val buttonHeight = btnContinue.measuredHeight
            tvTitle.updateMargins(top = top + 16.dpToPx())
            btnContinue.updateMargins(bottom = buttonOffset)
            // Keeps the last list items clear of the continue button
            rvList.setPadding(
                rvList.paddingLeft,
                rvList.paddingTop,
                rvList.paddingRight,
                buttonHeight + buttonOffset + 12.dpToPx()
            )
        }
    }
}
