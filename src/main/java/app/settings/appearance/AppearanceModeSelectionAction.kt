/*
 * Looks up the mode tied to the clicked view's id, saves it through the view model's interactor,
 * then refreshes the fragment's selection.
 */
package app.settings.appearance

import android.view.View
import learn.english.lango.presentation.home.settings.appearance.AppearanceSettingsFragment

class AppearanceModeSelectionAction(
    private val fragment: AppearanceSettingsFragment,
    private val view: View
) {
    operator fun invoke() {
        // Throws if the view id has no entry in modeIdToMode.
        val newMode = fragment.modeIdToMode[view.id]!!
        fragment.viewModel.run {
            interactor.userRepository.prefsDataSource.setAppearanceMode(newMode)
        }
        fragment.updateModeSelection(newMode)
    }

}
