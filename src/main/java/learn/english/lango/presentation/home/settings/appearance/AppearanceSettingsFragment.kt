/*
 * Shows a screen where the user picks light, dark or system appearance and keeps the checked
 * option in step with the view model. Clicks from the three option views are merged into one
 * throttled flow, turned into an AppearanceMode through modeIdToMode and sent to the view model.
 * The view model's appearanceModeLive value then drives which option is checked, so the screen
 * shows the stored mode rather than the tapped one.
 */
package learn.english.lango.presentation.home.settings.appearance

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.dpToPx
import app.util.mergeClicks
import app.util.throttleFirst
import app.util.updateMargins
import app.util.viewLifecycleScope
import app.settings.appearance.AppearanceSettingsViewModel
import app.ui.fragment.SlideTransitionFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.databinding.FragmentAppearanceSettingsBinding
import learn.english.lango.domain.model.AppearanceMode
import learn.english.lango.huawei.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppearanceSettingsFragment :
    SlideTransitionFragment(R.layout.fragment_appearance_settings) {

    private val binding by viewBinding(FragmentAppearanceSettingsBinding::bind)
    private val viewModel: AppearanceSettingsViewModel by viewModel()

    /**
     * One lookup serves both directions: it turns a clicked view's id into a mode, and it decides
     * which view to check for a given mode.
     */
    private val modeIdToMode = mapOf(
        R.id.modeLight to AppearanceMode.LIGHT,
        R.id.modeDark to AppearanceMode.DARK,
        R.id.modeSystem to AppearanceMode.SYSTEM
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivArrowBack.setOnClickListener { findNavController().navigateUp() }

        // Taps on any of the three options go into one stream, and a 500 ms throttle window keeps
        // rapid taps from sending a burst of mode changes.
        val changeModeFlow = binding.run {
            mergeClicks(modeLight, modeDark, modeSystem)
        }.throttleFirst(500L)

        changeModeFlow.onEach { modeView ->
            modeIdToMode[modeView.id]?.let { viewModel.setAppearanceMode(it) }
        }.launchIn(viewLifecycleScope)

        viewModel.appearanceModeLive.observe(viewLifecycleOwner) { appearanceMode ->

            if (AppearanceMode.SYSTEM !in AppearanceMode.AVAILABLE_MODES) {
                // Hide the system mode option when it is not among the available modes.
                binding.startSpace.isVisible = true
                binding.endSpace.isVisible = true
                binding.modeSystemSpace.isGone = true
                binding.modeSystem.isGone = true
            }
            // The view's checked state comes only from the observed value, so a tap shows as
            // checked once the view model emits the new mode.
            updateModeSelection(appearanceMode)
        }
    }

    /**
     * The top inset is added to an 8 dp base margin, so a 24 px inset gives a margin of dpToPx(8)
     * + 24.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) = binding.run {
        tvTitle.updateMargins(top = dpToPx(8) + top)
    }

    private fun updateModeSelection(appearanceMode: AppearanceMode) = binding.run {
        // An option is checked only when its id maps to the given mode, so at most one of the
        // three is checked at a time.
        listOf(modeLight, modeDark, modeSystem).forEach { modeView ->
            modeView.isChecked = modeIdToMode[modeView.id] == appearanceMode
        }
    }
}
