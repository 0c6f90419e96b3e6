/*
 * Holds the debug menu's observable state: the API environment, the user, the training-hack flag,
 * the number of distinct active sessions, and one-shot events. On construction it reads the
 * environment once in a coroutine and binds three flows to live data through subscribeToFlow. The
 * action classes in this package reach this object through initializer.viewModel, call its public
 * interactor properties and post results back to its live data and events.
 */
package app.debugmenu

import app.core.ApiEnvironment
import app.domain.interactors.AnalyticsUserPropertiesScheduler
import app.domain.interactors.AppInitializer
import app.domain.interactors.ChangeEnvironmentInteractor
import app.domain.interactors.ClearSessionInteractor
import app.domain.interactors.DeleteAllUserDataInteractor
import app.domain.interactors.DeviceHolder
import app.domain.interactors.DeviceRepositoryHolder
import app.domain.interactors.ObRepositoryHolder
import app.domain.interactors.ObserveUserItemsFlow
import app.domain.interactors.ScheduleNotificationsInteractor
import app.domain.interactors.SyncTagsScheduler
import app.domain.interactors.SyncTagsScheduler2
import app.domain.interactors.SyncUserScheduler
import app.domain.interactors.SyncWordsInvoker
import app.domain.interactors.UpdateActiveSessionsAmountInteractor
import app.domain.interactors.UpdateTrainingHackStateInteractor
import app.domain.interactors.UpdateUserPropertiesScheduler
import app.domain.interactors.UserAndDeviceRepositories
import app.domain.interactors.UserContentFlowProvider
import app.domain.interactors.UserFlagProvider
import app.domain.interactors.UserLogoutInteractor
import app.domain.interactors.UserRepositoryConsumer
import app.domain.interactors.UserSyncAction
import app.domain.interactors.VocabularySyncAction
import app.domain.interactors.VocabularySyncTrigger
import app.domain.interactors.WodsSyncAction
import app.domain.interactors.WowAuthDialogWasShownInteractor
import app.content.model.User
import app.domain.params.LessonScreenParams
import app.analytics.AnalyticsManager
import app.pulse.control.PulseController
import base.utils.ConsumableLiveData
import app.ui.fragment.BaseViewModel
import i0.p.f0_2
import kotlinx.coroutines.flow.map

/**
 * Only the parameters declared val become properties; the action classes can call just those, and
 * the rest are visible only inside the constructor and init.
 */
class DebugMenuViewModel(
    analyticsManager: AnalyticsManager,
    signUpAnonymously: UserAndDeviceRepositories,
    deleteAllUserData: DeleteAllUserDataInteractor,
    val getCurrentEnvironment: DeviceRepositoryHolder,
    setCurrentSystemLanguage: DeviceHolder,
    val changeEnvironment: ChangeEnvironmentInteractor,
    val changeTrainingHackState: UpdateTrainingHackStateInteractor,
    val getTrainingHackStateUpdates: UserFlagProvider,
    scheduleUserSync: SyncUserScheduler,
    scheduleWodsSync: SyncWordsInvoker,
    scheduleVocabularySync: VocabularySyncTrigger,
    scheduleTagsSync: SyncTagsScheduler2,
    cancelUserSync: UserSyncAction,
    cancelWodsSync: WodsSyncAction,
    scheduleUserPropertiesSync: UpdateUserPropertiesScheduler,
    cancelVocabularySync: VocabularySyncAction,
    cancelUserPropertiesSync: AnalyticsUserPropertiesScheduler,
    cancelTagsSync: SyncTagsScheduler,
    val logoutUserInteractor: UserLogoutInteractor,
    updateUserPremiumState: UserRepositoryConsumer,
    resetObFlowCache: ObRepositoryHolder,
    getUpdatableUser: UserContentFlowProvider,
    scheduleNotificationScheduler: ScheduleNotificationsInteractor,
    cancelAllNotifications: AppInitializer,
    wowAuthDialogWasShownInteractor: WowAuthDialogWasShownInteractor,
    val getUserSessionsFlow: ObserveUserItemsFlow,
    obUserFactory: LessonScreenParams,
    fetchRemoteConfigValues: ClearSessionInteractor,
    val updateActiveSessionsAmountInteractor: UpdateActiveSessionsAmountInteractor,
    val npsManager: PulseController
) : BaseViewModel() {

    // Fed only by the getUpdatableUser flow subscribed in init.
    val updatableUser = f0_2<User>()
    val environmentLiveData = f0_2<ApiEnvironment>()
    val signUpEvent = ConsumableLiveData<Unit>()
    val deleteAllDataEvent = ConsumableLiveData<Unit>()
    // Fed only by the getTrainingHackStateUpdates flow, so a change made through
    // changeTrainingHackState shows up here only when that flow emits again.
    val trainingHackStateLiveData = f0_2<Boolean>()
    // Fired after an environment swap; updateSessionsEvent after the active session count is updated.
    val swapEnvironmentEvent = ConsumableLiveData<Unit>()
    val updateSessionsEvent = ConsumableLiveData<Unit>()
    // Holds the count of distinct c_3 values across the user's sessions, not the raw number of
    // session items.
    val activeSessionsAmount = f0_2<Int>()

    init {
        runCoroutine {
            // getCurrentEnvironment is called inside runCoroutine, so this value arrives after
            // construction; until then observers see no environment. SwapEnvironmentAction later
            // overwrites it.
            environmentLiveData.l(getCurrentEnvironment())
        }
        subscribeToFlow(updatableUser, getUpdatableUser())
        subscribeToFlow(trainingHackStateLiveData, getTrainingHackStateUpdates())
        // Each emitted list is reduced to a set of c_3 values before counting, so duplicates
        // collapse: items whose c_3 values are x, x and y give the set {x, y}.
        subscribeToFlow(
            activeSessionsAmount,
            getUserSessionsFlow()
                .map { sessions ->
                    sessions.map { item -> item.c_3 }.toSet()
                }
                .map {
                    // For the set {x, y} this yields 2, which is posted to activeSessionsAmount.
                    it.size
                }
        )
    }
}
