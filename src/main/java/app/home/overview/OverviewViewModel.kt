/*
 * Holds the overview screen's event streams and starts background work when it is created. The
 * init block collects rate-us triggers in scope and starts two coroutines through runCoroutine.
 * Every public event entry point funnels into actionEvents, and courseIdLiveData is the same
 * object as refreshEvents.
 */
package app.home.overview

import androidx.lifecycle.LiveData
import app.domain.interactors.RateUsTriggersFlowProvider
import app.domain.interactors.RepositoryHolder
import app.domain.interactors.UserRepositoryHolder2
import app.domain.interactors.WowAuthDialogWasShownInteractor
import app.domain.interactors.LibraryReworkExperimentProvider
import app.home.events.HomeEvent
import app.analytics.AnalyticsManager
import base.utils.ConsumableLiveData
import app.ui.fragment.BaseViewModel
import app.pulse.control.PulseController
import app.update.UpdateManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tech.torravel.npscore.models.ShowAction

class OverviewViewModel(
    private val getRateUsTriggersFlow: RateUsTriggersFlowProvider,
    val updatesManager: UpdateManager,
    val analyticsManager: AnalyticsManager,
    val getWordsCountForTraining: RepositoryHolder,
    val shouldShowWowAuthDialog: UserRepositoryHolder2,
    val wowAuthDialogWasShown: WowAuthDialogWasShownInteractor,
    val npsManager: PulseController,
    getLibraryType: LibraryReworkExperimentProvider
) : BaseViewModel() {

    /**
     * This value is computed once at construction, so later changes from the experiment provider
     * do not reach libraryType.
     */
    val libraryType = getLibraryType()

    val messageEvents = ConsumableLiveData<Unit>()
    val loadingState = ConsumableLiveData<Boolean>()
    val actionEvents = ConsumableLiveData<HomeEvent>()
    val refreshEvents = ConsumableLiveData<Int>()
    val unitEvents = ConsumableLiveData<Unit>()
    val showAction: LiveData<ShowAction> = npsManager.showAction


    init {
        // Each emitted trigger is passed to trackRateUsTrigger. launchIn(scope) starts the
        // collection and returns at once, so the update and dialog checks below start right away.
        with(getRateUsTriggersFlow.invoke()) {
            onEach { trackRateUsTrigger(it) }.launchIn(scope)
        }
        runCoroutine { checkForAppUpdate() }
        runCoroutine { checkIfShouldShowAuthWowDialog() }
    }

    /**
     * send, sendEvent and onEvent all delegate here, so observers of actionEvents receive events
     * from every entry point in call order.
     */
    fun onAction(action: HomeEvent) {
        actionEvents.value = action
    }

    fun send(action: HomeEvent) = onAction(action)

    fun sendEvent(action: HomeEvent) = onAction(action)

    /** The name the library tab sends its events under. */
    fun onEvent(event: HomeEvent) = onAction(event)

    /** The course chosen in the course list (fed by CourseObserver). */
    val courseIdLiveData: ConsumableLiveData<Int> get() = refreshEvents

}
