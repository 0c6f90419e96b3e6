/*
 * Decides when to show NPS rating and rate-us prompts based on how many distinct days the user has
 * had sessions, and handles the UI callbacks for those prompts. Unless a stored disable flag is
 * set, construction starts collecting the session and user-data flows. Each new latest session
 * date recomputes the day and wave and may post a ShowAction to the LiveData the UI observes.
 * Callbacks replace the NpsData state with copies, track analytics, and record in preferences
 * which prompts were shown or answered. sendCollectedData sends the state in the background and
 * then resets it on the main thread.
 */
package app.pulse.control

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import app.analytics.AnalyticsManager
import nps.storage.NpsPreferences
import feedback.network.NetworkManager
import nps.model.NpsData
import nps.model.UserData
import app.util.function.Supplier
import base.utils.ConsumableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate as d
import org.threeten.bp.LocalDateTime as e
import tech.torravel.npscore.models.AppData
import tech.torravel.npscore.models.NpsFeedbackSource
import tech.torravel.npscore.models.ShowAction

class NpsManagerImpl (
    appContext: Context,
    private val appData: AppData,
    private val getUserSessions: Supplier<Flow<List<e>>>,
    private val getUserData: Supplier<Flow<UserData>>,
    private val analyticsManager: AnalyticsManager,
    private val isPremiumUser: Boolean,
) : PulseController {

    /**
     * Holds the current day, wave, user identity and answers; it is replaced by copies and never
     * mutated in place.
     */
    private var state = NpsData()
    /**
     * With SupervisorJob, a failed send or collector does not cancel its siblings. Sends run on
     * Default, while collectors add Main.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val prefsStore = NpsPreferences(appContext)
    /**
     * Read once at construction; start() forces it to false, so the new-user disable rule in
     * handleSessionsUpdate stops applying.
     */
    private var isNewUser = prefsStore.isFirstLaunch()
    /**
     * Lazy, so the network manager is built only on the first send.
     */
    private val dataSender = lazy { NetworkManager(appData, isPremiumUser) }

    private val showActions = ConsumableLiveData<ShowAction>()

    init {
        // handleSessionsUpdate sets this flag. Once it is stored, no flow is collected here, so no
        // prompt is ever posted automatically.
        val shouldNpsBeDisabled = prefsStore.prefs.getBoolean("should_nps_be_disabled", false)
        if (!shouldNpsBeDisabled) {
            subscribeToDataFlows()
        }
    }

    // Keeps the session date, day and user data; everything else goes back to defaults
    fun computeNextState(): NpsData {
        val d = state
        
        // The first matching list wins. For example, day 7 is in npsDays at index 1, giving wave
        // 2. Day 4 is in rateUsEarlyDays at index 2, giving 3. Day 20 gives 3 + 1 + 1 = 5. Day 5
        // gives -1.
        val nextWave: Int = when (d.currentDay) {
            in npsDays -> npsDays.indexOf(d.currentDay) + 1
            in rateUsEarlyDays -> rateUsEarlyDays.indexOf(d.currentDay) + 1
            in rateUsDays -> rateUsEarlyDays.size + rateUsDays.indexOf(d.currentDay) + 1
            else -> -1
        }

        return NpsData(
            latestSessionDate = d.latestSessionDate,
            currentDay = d.currentDay,
            wave = nextWave,
            userToken = d.userToken,
            userEmail = d.userEmail
        )
    }

    override fun start() {
        state = computeNextState()
        // Wiping every preference also clears the disable flag and all shown/submitted markers, so
        // every prompt becomes eligible again.
        prefsStore.prefs.edit { clear() }

        prefsStore.isFirstLaunch()
        isNewUser = false
        
        // This also cancels any in-flight sendCollectedData job, because those are children of the
        // same scope. Cancelling before resubscribing avoids duplicate collectors.
        scope.coroutineContext.cancelChildren()
        subscribeToDataFlows()
    }

    override fun stop() {
        // Setting debugShowtime makes later answers skip all preference writes. NpsRate is posted
        // whatever the current day is.
        state = state.copy(debugShowtime = true)
        showActions.value = ShowAction.NpsRate
    }

    override fun pause() {
        analyticsManager.trackEvent("nps_feedback_scr_load", state.toAnalyticsParams())
    }

    override val showAction: LiveData<ShowAction> get() {
        return showActions
    }

    override fun resume() {
        sendCollectedData()
    }

    override fun showMessage(s: String) {
        // emailTyped is true only for a non-blank string.
        state = state.copy(
            userEmail = s ?: state.userEmail,
            emailTyped = !s.isNullOrBlank(),
        )

        analyticsManager.trackEvent("nps_thanks__click", state.toAnalyticsParams())
        sendCollectedData()
    }

    override fun updateState(feedback: String, wantToChat: Boolean) {
        // emailRequired is true only when the user wants to chat and no email is known yet. For
        // example, wantToChat true with a null email gives true.
        state = state.copy(
            feedback = feedback,
            wantToChat = wantToChat,
            emailRequired = wantToChat && state.userEmail.isNullOrBlank()
        )

        analyticsManager.trackEvent("nps_feedback_scr__click", state.toAnalyticsParams())
        logStateParams()

        if (!state.debugShowtime) {
            prefsStore.prefs.edit {
                putBoolean("nps_feedback_was_received", true)
            }
        }

        showActions.value = ShowAction.NpsFinish
    }

    override fun hideMessage(analyticsEvent: String) {
        // The count and the per-day marker written here are what shouldShowRateUs checks. After
        // three calls, the count of 3 blocks rate-us for good.
        if (!state.debugShowtime) {
            val showsAmount = prefsStore.prefs.getInt("rate_us_showtime_amount", 0)
            prefsStore.prefs.edit {
                putInt("rate_us_showtime_amount", showsAmount + 1)
            }

            val key = "was_rate_us_at_%d_day_shown".format(state.currentDay)
            prefsStore.prefs.edit {
                putBoolean(key, true)
            }
        }

        analyticsManager.trackEvent(analyticsEvent, state.toRateUsParams())
    }

    override fun setProgress(rating: Int) {
        state = state.copy(rating = rating)
        analyticsManager.trackEvent("nps_rate_scr__click", state.toAnalyticsParams())
        logStateParams()

        if (!state.debugShowtime) {
            prefsStore.prefs.edit {
                putBoolean("nps_rating_was_submitted", true)
            }
        }

        // If no feedback dialog is posted because feedback was already received, the data is sent
        // now. Otherwise sending waits for a later send call.
        val isDialogShown = tryShowFeedback(NpsFeedbackSource.NpsRate)
        if (!isDialogShown) {
            sendCollectedData()
        }
    }

    override val stateName: String get() {
        // Falls back to an empty string when no email is known.
        return state.userEmail ?: ""
    }

    override fun reset() {
        analyticsManager.trackEvent("nps_rate_scr__load", state.toAnalyticsParams())

        if (!state.debugShowtime) {
            // The per-day key written here is what handleSessionsUpdate checks, so NPS is not
            // posted twice on the same day.
            val showsAmount = prefsStore.prefs.getInt("nps_showtime_amount", 0)
            prefsStore.prefs.edit {
                putInt("nps_showtime_amount", showsAmount + 1)
            }

            val key = "was_nps_at_%d_day_shown".format(state.currentDay)
            prefsStore.prefs.edit {
                putBoolean(key, true)
            }
        }
    }

    override fun playTrack(trigger: String) {
        // Trigger-driven rate-us is limited to days 1, 2 and 4. Days 8 and 20 are handled by
        // handleSessionsUpdate instead.
        if (state.currentDay !in rateUsEarlyDays) return

        val day = state.currentDay
        if (!shouldShowRateUs(day)) return

        state = state.copy(rateUsTrigger = trigger)
        showActions.value = ShowAction.RateUsInternal
    }

    override fun release() {
        // Like stop(), this marks the session as debug and posts the prompt unconditionally.
        state = state.copy(debugShowtime = true)
        showActions.value = ShowAction.RateUsInternal
    }

    override fun showCounter(analyticsEvent: String, rating: Int) {
        state = state.copy(rating = rating)
        analyticsManager.trackEvent(analyticsEvent, state.toRateUsParams())

        if (!state.debugShowtime) {
            prefsStore.prefs.edit {
                putBoolean("rate_us_rating_was_submitted", true)
            }
        }

        // A rating of 5 or more goes to the store prompt and resets the state without sending it.
        // Lower ratings go to the feedback dialog.
        if (rating >= 5) {
            showActions.value = ShowAction.RateUsStore
            state = computeNextState()
        } else {
            tryShowFeedback(NpsFeedbackSource.RateUs)
        }
    }

    override fun dismiss() {
        sendCollectedData()
    }

    override fun setTitle(analyticsEvent: String) {
        analyticsManager.trackEvent(analyticsEvent, state.toRateUsParams())
    }

    fun shouldShowRateUs(day: Int): Boolean {
        // The checks run in order. Once any rate-us rating has been submitted, it is never shown
        // again. For example, 2 prior shows with today unmarked returns true.
        val wasRatingUs = prefsStore.prefs.getBoolean("rate_us_rating_was_submitted", false)
        if (wasRatingUs) return false

        val key = "was_rate_us_at_%d_day_shown".format(day)
        val shownAtThisDay = prefsStore.prefs.getBoolean(key, false)
        if (shownAtThisDay) return false

        val showsAmount = prefsStore.prefs.getInt("rate_us_showtime_amount", 0)
        if (showsAmount >= 3) return false

        return true
    }

    fun sendCollectedData(): Job {
        // State is read on the Default dispatcher. The reset runs on Main, so answers from one
        // prompt do not carry into the next. The returned Job lets callers wait for or cancel the
        // send.
        return scope.launch {
            dataSender.value.sendNpsData(state)
            withContext(Dispatchers.Main) {
                state = computeNextState()
            }
        }
    }

    fun tryShowFeedback(source: NpsFeedbackSource): Boolean {
        // The source is stored before the check, so it is recorded even when false is returned.
        // debugShowtime bypasses the received-feedback check.
        state = state.copy(feedbackSource = source)

        if (!state.debugShowtime) {
            val wasFeedbackReceived = prefsStore.prefs.getBoolean("nps_feedback_was_received", false)
            if (wasFeedbackReceived) return false
        }

        showActions.value = ShowAction.NpsFeedback
        return true
    }

    override val isActive: Boolean get() {
        // A null wantToChat counts as false.
        return state.wantToChat == true
    }

    override fun refresh() {
        analyticsManager.trackEvent("nps_thanks__load", state.toAnalyticsParams())
    }

    private fun subscribeToDataFlows() {
        // Collectors run on Main because they replace state and post actions. They live until the
        // scope's children are cancelled.
        SessionDatesFlow(getUserSessions())
            .onEach { datesSet -> handleSessionsUpdate(datesSet) }
            .launchIn(scope + Dispatchers.Main)

        getUserData()
            .onEach { userData -> handleUserDataUpdate(userData) }
            .launchIn(scope + Dispatchers.Main)
    }

    private fun handleSessionsUpdate(datesSet: Set<d>) {
        // A user on first launch who already has more than one session date is excluded. Every
        // later emission returns here, and the stored flag stops subscription at the next
        // construction.
        if (isNewUser && datesSet.size > 1) {
            prefsStore.prefs.edit {
                putBoolean("should_nps_be_disabled", true)
            }

            return
        }

        // An empty set returns without changing state.
        val latestSessionDate = datesSet.maxWithOrNull { date1, date2 ->
            date1.compareTo(date2)
        } ?: return

        // Re-emissions with the same latest date are ignored, so a prompt is not re-posted within
        // the same day.
        if (latestSessionDate == state.latestSessionDate) {
            return
        }

        // The day is the count of distinct session dates, not calendar days. For example, sessions
        // on three separate dates give day 3, which is an NPS day.
        val currentDay = datesSet.size
        val wave: Int = when (currentDay) {
            in npsDays -> npsDays.indexOf(currentDay) + 1
            in rateUsEarlyDays -> rateUsEarlyDays.indexOf(currentDay) + 1
            in rateUsDays -> rateUsEarlyDays.size + rateUsDays.indexOf(currentDay) + 1
            else -> -1
        }

        state = state.copy(
            latestSessionDate = latestSessionDate,
            currentDay = currentDay,
            wave = wave,
        )

        // Early days get no branch here and are reachable only through playTrack.
        when (val day = state.currentDay) {
            in npsDays -> {
                val wasRatingSubmitted = prefsStore.prefs.getBoolean("nps_rating_was_submitted", false)
                if (!wasRatingSubmitted) {
                    val key = "was_nps_at_%d_day_shown".format(day)
                    val shownAtThisDay = prefsStore.prefs.getBoolean(key, false)
                    if (!shownAtThisDay) {
                        showActions.value = ShowAction.NpsRate
                    }
                }
            }
            in rateUsDays -> {
                if (shouldShowRateUs(day)) {
                    showActions.value = ShowAction.RateUsInternal
                }
            }
        }
    }

    private fun handleUserDataUpdate(userData: UserData) {
        state = state.copy(
            userToken = userData.token,
            userEmail = userData.email,
        )
    }

    private fun logStateParams() {
        // Only non-null answers become user properties. If all three are null, nothing is sent.
        val map = listOfNotNull(
            state.rating?.let { "score" to it },
            state.group?.let { "nps_group" to it.key },
            state.wantToChat?.let { "ok_to_chat" to it },
        ).toMap()

        if (map.isNotEmpty()) {
            analyticsManager.setUserProperties(map)
        }
    }

    companion object {
        // Session days on which the NPS rating is offered
        val npsDays = listOf(3, 7, 14, 30)
        // Session days on which rate us is offered when sessions update
        val rateUsDays = listOf(8, 20)
        // Session days on which rate us may be offered by a trigger
        val rateUsEarlyDays = listOf(1, 2, 4)
    }

    // Maps every emitted list of sessions to the set of their dates
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    private class SessionDatesFlow(
        private val upstream: Flow<List<e>>
    ) : Flow<Set<d>> {
        override suspend fun collect(collector: FlowCollector<Set<d>>) {
            // Each upstream list passes through the wrapping collector before it reaches the
            // downstream collector.
            upstream.collect(SessionDatesCollector(collector))
        }
        
        private class SessionDatesCollector(
            private val collector: FlowCollector<Set<d>>
        ) : FlowCollector<List<e>> {
            override suspend fun emit(value: List<e>) {
                // Converting to a set collapses several sessions on the same date into one entry,
                // which the day count relies on.
                val dates = value
                    .map { it.toLocalDate() }
                    .toSet()
                collector.emit(dates)
            }
        }
    }
}
