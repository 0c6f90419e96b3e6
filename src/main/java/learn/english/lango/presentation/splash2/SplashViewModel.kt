/*
 * Chooses where the app goes after the splash screen. It first asks userExistenceInteractor
 * whether a user exists. Only if one does, it calls the injected interactors and schedulers one
 * after another in the order written. It then waits a fixed 2000 ms and posts HOME for an existing
 * user or GDPR otherwise to destination, which the screen observes.
 */
package learn.english.lango.presentation.splash2

import base.utils.ConsumableLiveData
import app.ui.fragment.BaseViewModel
import kotlinx.coroutines.delay
import app.domain.interactors.ClearSessionInteractor
import app.domain.interactors.ScheduleNotificationsInteractor
import app.domain.interactors.SyncTagsScheduler2
import app.domain.interactors.SyncUserScheduler
import app.domain.interactors.SyncWordsInvoker
import app.domain.interactors.UpdateUserPropertiesScheduler
import app.domain.interactors.UserRepositoryHolder
import app.domain.interactors.VocabularySyncTrigger
import app.home.model.Destination

class SplashViewModel(
  private val userExistenceInteractor: UserRepositoryHolder,
  private val scheduleUserSync: SyncUserScheduler,
  private val scheduleWodsSync: SyncWordsInvoker,
  private val scheduleVocabularySync: VocabularySyncTrigger,
  private val scheduleUserPropertiesSync: UpdateUserPropertiesScheduler,
  private val scheduleTagsSync: SyncTagsScheduler2,
  private val scheduleNotificationSchedulerInteractor: ScheduleNotificationsInteractor,
  private val fetchRemoteConfigValuesInteractor: ClearSessionInteractor
) : BaseViewModel() {

  /**
   * Written once per view model, at the end of the start-up coroutine, with HOME or GDPR.
   */
  val destination = ConsumableLiveData<Destination>()

  init {
    runCoroutine {
      val isUserExists = userExistenceInteractor.invoke()
      if (isUserExists) {
        fetchRemoteConfigValuesInteractor()
        scheduleUserSync(SyncUserScheduler.Params(shouldStartImmediately = true))
        scheduleWodsSync()
        scheduleVocabularySync.enqueueVocabularySync()
        scheduleTagsSync.scheduleSyncTags()
        scheduleNotificationSchedulerInteractor.schedule(
          ScheduleNotificationsInteractor.Params(shouldStartImmediately = true)
        )
        scheduleUserPropertiesSync()
      }
      // The wait runs on both paths and starts only after the calls above return, so the splash
      // stays at least two seconds after the check.
      delay(2000L)
      destination.value =
        if (isUserExists) Destination.HOME else Destination.GDPR
    }
  }
}
