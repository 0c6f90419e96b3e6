/*
 * Holds the settings screen state. It merges the user, vibration and appearance flows into a
 * Settings value, and UserUpdatesFlow turns that value into the entry list published in userItems.
 * Along the way it sets emailMissing from the user's email. Logout and vibration toggling launch
 * in the view model's scope. Logout fires logoutEvent only after the logout interactor returns.
 */
package settings

import app.domain.interactors.UserLogoutInteractor
import app.domain.interactors.AppearanceModeFlowProvider as UpdatableAppearanceModeInteractor
import app.domain.interactors.UpdateVibrationStateInteractor
import app.domain.interactors.UserBooleanFlowProvider as UpdatableVibrationStateUseCase
import app.domain.interactors.CurrentUserProvider as UpdatableUserUseCase
import app.home.settings.items.Settings
import app.home.settings.items.SettingsEntry
import app.ui.fragment.BaseViewModel
import base.utils.ConsumableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.analytics.AnalyticsManager
import androidx.lifecycle.MutableLiveData

class SettingsViewModel(
    private val getUpdatableUser: UpdatableUserUseCase,
    private val getVibrationStateUpdates: UpdatableVibrationStateUseCase,
    private val updatedVibrationState: UpdateVibrationStateInteractor,
    private val updatableAppearanceModeInteractor: UpdatableAppearanceModeInteractor,
    private val logoutUser: UserLogoutInteractor,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    val userItems = MutableLiveData<List<SettingsEntry>>()
    val logoutEvent = ConsumableLiveData<Unit>()
    val emailMissing = MutableLiveData<Boolean>()

    init {
        // Combine emits nothing until all three flows have produced a value, then re-emits with
        // the latest values on each change. Null users are filtered out first, so no list is built
        // before a user exists.
        combine(
            getUpdatableUser().filterNotNull(),
            getVibrationStateUpdates(),
            updatableAppearanceModeInteractor()
        ) { user, is_vibration_state, app_mode ->
            Settings(
                user = user,
                isVibrationEnabled = is_vibration_state,
                appearanceMode = app_mode
            )
        }
            .onEach {
                // The flowOn call that follows runs this step on Main, which LiveData's value
                // setter requires. The mapping in UserUpdatesFlow runs on Default, and the last
                // flowOn brings the userItems update back to Main.
                emailMissing.value = it.user.email == null
            }
            .flowOn(Dispatchers.Main)
            .let { UserUpdatesFlow(it, this) }
            .flowOn(Dispatchers.Default)
            .onEach {
                // Each Settings emission replaces the whole list, for example after a vibration
                // toggle.
                userItems.value = it
            }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    fun logout() {
        // The analytics event is logged before logout. logoutEvent is set only if logoutUser
        // returns normally, so a thrown error leaves observers unnotified.
        scope.launch {
            analyticsManager.logEvent("logout_success")
            logoutUser()
            logoutEvent.value = Unit
        }
    }

    // The settings screen runs these two as coroutine blocks.
    fun logout(scope: kotlinx.coroutines.CoroutineScope) = logout()

    /**
     * Both overloads delegate to the no-argument versions, which launch in the view model's own
     * scope.
     */
    fun toggleVibration(scope: kotlinx.coroutines.CoroutineScope) = toggleVibrationState()

    fun toggleVibrationState() {
        scope.launch {
            // first() takes the single current value and stops collecting. The stored state is
            // then written as its negation: true becomes false.
            val current_state = getVibrationStateUpdates().first()
            updatedVibrationState(!current_state)
        }
    }
}
