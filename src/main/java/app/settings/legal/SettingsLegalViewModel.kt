/*
 * Backs the legal settings screen. It exposes a fixed list of entries as LiveData. A contact-us
 * click is tracked in analytics, and the current user is then published to contactUsEvent.
 * deleteUser wipes user data and starts the pulse controller. It then cancels five named
 * WorkManager jobs, and only after that does it signal userDeletedEvent.
 */
package app.settings.legal

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.domain.interactors.AnalyticsUserPropertiesScheduler
import app.domain.interactors.DeleteAllUserDataInteractor
import app.domain.interactors.GetUserInteractor
import app.domain.interactors.SyncTagsScheduler
import app.domain.interactors.UserSyncAction
import app.domain.interactors.VocabularySyncAction
import app.domain.interactors.WodsSyncAction
import app.content.model.User
import app.home.settings.items.DeleteAccountItem
import app.home.settings.items.SettingsEntry
import app.home.settings.items.SignOutItem
import app.home.settings.items.SupportItem
import app.analytics.AnalyticsManager
import app.pulse.control.PulseController
import base.utils.ConsumableLiveData
import app.ui.fragment.BaseViewModel

class SettingsLegalViewModel(
    private val getUserInteractor: GetUserInteractor,
    private val analyticsManager: AnalyticsManager,
    private val deleteAllUserData: DeleteAllUserDataInteractor,
    private val cancelUserSync: UserSyncAction,
    private val cancelVocabularySync: VocabularySyncAction,
    private val cancelWodsSync: WodsSyncAction,
    private val cancelTagsSync: SyncTagsScheduler,
    private val cancelUserPropertiesSync: AnalyticsUserPropertiesScheduler,
    private val npsManager: PulseController
) : BaseViewModel() {

    /**
     * Receives the loaded user on a contact-us click; nothing is set when getUser returns null.
     */
    val contactUsEvent = ConsumableLiveData<User>()

    /**
     * Set as the last step of deleteUser, after the data wipe and every sync cancellation have
     * returned.
     */
    val userDeletedEvent = ConsumableLiveData<Unit>()

    /**
     * Emits the static entry list once. The 5-second timeout only keeps the block alive briefly
     * after the last observer leaves, and the block is not re-run once it has completed.
     */
    val legalSettings: LiveData<List<SettingsEntry>> = liveData(timeoutInMs = 5_000L) {
        emit(
            listOf(
                SupportItem.ContactUs,
                SignOutItem,
                SupportItem.TermsOfUse,
                SupportItem.PrivacyPolicy,
                SupportItem.SubscriptionTerms,
                SignOutItem,
                DeleteAccountItem
            )
        )
    }

    /**
     * Alias that forwards to contactUsClicked with no extra behaviour.
     */
    fun onContactUsClicked() = contactUsClicked()

    fun contactUsClicked() {
        launch {
            // Tracked before the user lookup, so the click is counted even when no user comes
            // back.
            analyticsManager.trackEvent("support_click")
            getUserInteractor.getUser()?.let {
                contactUsEvent.setValue(it)
            }
        }
    }

    fun deleteUser() {
        launch(showLoading = true) {
            // Runs first; if it throws, none of the later steps in this block run and no deletion
            // event is set.
            deleteAllUserData()
            npsManager.start()
            // Stop all scheduled background syncs for the removed user
            cancelUserSync.workManager.cancelUniqueWork("periodic_sync")
            // Each name must equal the unique work name used when that job was enqueued;
            // WorkManager ignores names with no matching work.
            cancelVocabularySync.workManager.cancelUniqueWork("vocabulary_sync")
            cancelWodsSync.workManager.cancelUniqueWork("wods_sync")
            cancelTagsSync.workManager.cancelUniqueWork("tags_sync")
            cancelUserPropertiesSync.workManager.cancelUniqueWork("analytics_user_properties_sync")
            userDeletedEvent.setValue(Unit)
        }
    }

}
