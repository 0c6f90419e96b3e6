/*
 * Records the user's GDPR consent and runs the onboarding start sequence for analytics. acceptGdpr
 * saves the consent flag, starts analytics and sends the events that were queued before consent.
 * loadOnBoarding runs in the view model scope. It loads the onboarding flow and tags the user with
 * its flow name, then calls the injected interactors and sends the start events. After that it
 * signals acceptedLiveData and sets the cohort attributes.
 */
package app.gdpr

import androidx.core.content.edit
import app.domain.interactors.ClearSessionInteractor
import app.domain.interactors.OnboardingRepositoryHolder
import app.domain.interactors.SyncTagsScheduler2
import app.analytics.AnalyticsManager
import base.utils.ConsumableLiveData
import app.ui.fragment.BaseViewModel
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class GdprViewModel(
  val analyticsManager: AnalyticsManager,
  val loadObFlowInteractor: OnboardingRepositoryHolder,
  val syncTagsInteractor: SyncTagsScheduler2,
  val fetchRemoteConfigValues: ClearSessionInteractor
) : BaseViewModel() {

  val acceptedLiveData = ConsumableLiveData<Boolean>()

  fun acceptGdpr() {
    analyticsManager.prefs.edit {
      putBoolean("pref_licence_accepted", true)
    }
    // Analytics is initialized before the queued events are sent, so those events go out through
    // an initialized manager.
    analyticsManager.initialize()
    // Flush the pending events
    for ((name, params) in analyticsManager.pendingEvents) {
      analyticsManager.sendSimpleEvent(name, params)
    }
    // The queue is cleared only after the loop has finished, so each queued event is sent once.
    analyticsManager.pendingEvents.clear()
    analyticsManager.setCurrentUserAttribute(mapOf("gdpr_accepted" to true))
  }

  fun loadOnBoarding() {
    scope.launch {
      val obFlowBackendResponse = loadObFlowInteractor()
      analyticsManager.flowName = obFlowBackendResponse.flowName
      analyticsManager.setCurrentUserAttribute(mapOf("ab_test_name" to obFlowBackendResponse.flowName))
      fetchRemoteConfigValues()
      analyticsManager.sendSimpleEvent("ob_welcome_screen_click")
      analyticsManager.sendAfEvent(
        type = "backend_start_response",
        map = hashMapOf("ab_test_name" to obFlowBackendResponse.flowName)
      )
      syncTagsInteractor()

      // Observers are notified before the cohort attributes are set, so they may react while those
      // attributes are still unset.
      acceptedLiveData.value = true

      // Set cohort attributes
      val dayFormat = DateTimeFormatter.ofPattern("yyyyMMdd")
      val monthFormat = DateTimeFormatter.ofPattern("yyyyMM")
      val dateTime = LocalDateTime.now()
      // The cohort date is eight digits (year, month, day) and the cohort month is six.
      val install_date = dayFormat.format(dateTime)
      val install_month = monthFormat.format(dateTime)
      analyticsManager.setCurrentUserAttribute(
        mapOf(
          "cohort_date" to install_date,
          "cohort_month" to install_month,
        )
      )
    }
  }
}
