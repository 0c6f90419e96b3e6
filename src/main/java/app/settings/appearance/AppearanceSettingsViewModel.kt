/*
 * Exposes the stored appearance mode as LiveData built from the provider's flow, and saves a
 * chosen mode to preferences through the interactor.
 */
package app.settings.appearance

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.domain.interactors.AppearanceModeFlowProvider
import app.domain.interactors.UserInteractor2
import app.ui.fragment.BaseViewModel
import learn.english.lango.domain.model.AppearanceMode

class AppearanceSettingsViewModel(
    getUpdatableAppearanceMode: AppearanceModeFlowProvider,
    updatableAppearanceModeInteractor: UserInteractor2
) : BaseViewModel() {
    /**
     * Public so that AppearanceModeSelectionAction can save through the same repository directly.
     */
    val interactor = updatableAppearanceModeInteractor
    /**
     * Collection keeps running for 5000 ms after the last observer leaves, so a quick
     * configuration change does not restart the flow.
     */
    val appearanceModeLive: LiveData<AppearanceMode> =
        getUpdatableAppearanceMode().asLiveData(timeoutInMs = 5000L)

    /** Saved at once; the app applies each saved mode through [app.core.AppearanceModeObserver]. */
    fun setAppearanceMode(mode: AppearanceMode) =
        interactor.userRepository.prefsDataSource.setAppearanceMode(mode)
}
