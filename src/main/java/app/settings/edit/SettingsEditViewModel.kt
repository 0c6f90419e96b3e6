/*
 * Backs a settings screen that edits one user field. The init coroutine loads the user, keeps an
 * unchanged baseline and an editable copy, and publishes the field's options. Options sent to
 * optionsChannel are applied to the copy through fieldEditor, and the option list is then rebuilt.
 * updateUser compares the copy with the baseline, saves and syncs it if it changed, and reports
 * the outcome through userUpdated.
 */
package app.settings.edit

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.content.model.TagType
import app.content.model.User
import app.domain.interactors.ClearVocabLastSyncDateInteractor
import app.domain.interactors.DeleteLocalizedDataInteractor
import app.domain.interactors.DeviceHolder
import app.domain.interactors.GetUserInteractor
import app.domain.interactors.OneTimeUserSyncScheduler
import app.domain.interactors.OnboardingHolder
import app.domain.interactors.SyncVocabularyInteractor
import app.domain.interactors.SyncWordsOfTheDayInteractor
import app.domain.interactors.UpdateUserInteractor
import app.domain.interactors.getRecommendedBookByLevel
import app.home.settings.items.LanguageField
import app.home.settings.items.LanguageLevelField
import app.home.settings.items.LessonDurationField
import app.home.settings.items.MotivationField
import app.home.settings.items.SelectableOption
import app.home.settings.items.TagsField
import app.home.settings.items.WeekdaysField
import app.ui.fragment.BaseViewModel
import base.utils.ConsumableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import learn.english.lango.presentation.home.settings.model.UserField

class SettingsEditViewModel(
    val field: UserField,
    private val getUser: GetUserInteractor,
    private val saveUser: UpdateUserInteractor,
    private val setCurrentSystemLanguage: DeviceHolder,
    private val scheduleRemoteUserUpdate: OneTimeUserSyncScheduler,
    private val deleteLocalizedDataInteractor: DeleteLocalizedDataInteractor,
    private val syncVocabulary: SyncVocabularyInteractor,
    private val syncWordsOfTheDay: SyncWordsOfTheDayInteractor,
    private val clearVocabLastSyncDate: ClearVocabLastSyncDateInteractor,
    private val getRecommendedBookByLevel: OnboardingHolder,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Editable copy that option clicks replace. It is assigned only inside the init coroutine, so
     * reading it earlier throws, and clicks or updateUser need loading to have finished.
     */
    lateinit var user: User
    /**
     * Holds the values as loaded and serves as the baseline that isChanged compares the edited
     * copy against.
     */
    private lateinit var cachedUser: User

    /**
     * Picks the editor once from field. Any field not listed throws while the view model is being
     * constructed, so only these seven fields can be edited.
     */
    val fieldEditor = when (field) {
        UserField.NativeLanguage -> LanguageField()
        UserField.MotivationalGoal -> MotivationField()
        UserField.LanguageLevel -> LanguageLevelField()
        UserField.LessonDuration -> LessonDurationField()
        UserField.Weekdays -> WeekdaysField()
        UserField.Genres -> TagsField(TagType.GENRE)
        UserField.Themes -> TagsField(TagType.THEME)
        else -> throw IllegalArgumentException("Edit of $field currently is not supported.")
    }

    /**
     * This is a rendezvous channel: a send suspends until the flow below takes the option, so
     * clicks are handled one at a time and in order.
     */
    val optionsChannel = Channel<SelectableOption>()
    val optionsLiveData = MutableLiveData<List<SelectableOption>>()

    val userUpdated = ConsumableLiveData<Boolean?>()

    init {
        runCoroutine {
            // Throws IllegalArgumentException when no user is returned, which leaves both user and
            // cachedUser unset.
            cachedUser = requireNotNull(getUser())
            // The edited copy starts with isSynced set to false, while the baseline keeps the flag
            // as loaded.
            user = cachedUser.copy(isSynced = false)
            updateOptionsList()

            val screenLoadEventTag = when (field) {
                UserField.MotivationalGoal -> "t_sets_lg_scr_load"
                UserField.LanguageLevel -> "t_sets_ll_scr_load"
                UserField.LessonDuration -> "t_sets_drg_scr_load"
                UserField.Weekdays -> "t_sets_ws_scr_load"
                UserField.NativeLanguage -> "t_sets_nl_scr_load"
                UserField.Genres -> "t_sets_bg_scr_load"
                UserField.Themes -> "t_sets_at_scr_load"
                else -> ""
            }
            analyticsManager.logEvent(screenLoadEventTag)
        }

        // Apply clicked options on the main thread, then refresh the option list on the main thread.
        optionsChannel
            .consumeAsFlow()
            .onEach(OptionsClicksCollector(this))
            .flowOn(Dispatchers.Main)
            .onEach(OptionsClicksRetryCoroutine(this))
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    /**
     * Options are computed on the Default dispatcher, but the result is set on value directly
     * rather than posted, so callers must already be on the main thread.
     */
    suspend fun updateOptionsList() {
        val options = withContext(Dispatchers.Default) {
            fieldEditor.getOptions(user)
        }
        optionsLiveData.value = options
    }

    /**
     * The close event is logged first, whether or not anything changed.
     */
    fun updateUser() = runCoroutine {
        fieldEditor.trackScreenCloseEvent(analyticsManager, user)

        // When nothing changed, userUpdated becomes false and no save or sync happens.
        if (!fieldEditor.isChanged(cachedUser, user)) {
            userUpdated.value = false
            return@runCoroutine
        }
        // A new level picks a recommended book on the Default dispatcher. Its id is written into
        // user before saving, so the stored user carries it.
        if (field == UserField.LanguageLevel) {
            val recommendedBook = withContext(Dispatchers.Default) {
                getRecommendedBookByLevel.getRecommendedBookByLevel(user.languageLevel)
            }

            user = user.copy(recommendedBook = recommendedBook.id)
        }

        saveUser(user)

        // Changing the native language also drops localized data, switches the system language,
        // and clears the vocabulary sync date before the two syncs, then schedules the remote
        // update. Other fields only schedule that update. userUpdated turns true only after every
        // step returns, so an exception in any step leaves it unset.
        when (field) {
            UserField.NativeLanguage -> {
                deleteLocalizedDataInteractor()
                setCurrentSystemLanguage.setSystemLanguage(user.nativeLanguage)
                clearVocabLastSyncDate()
                syncVocabulary()
                syncWordsOfTheDay()
                scheduleRemoteUserUpdate()
                userUpdated.value = true
            }

            else -> {
                scheduleRemoteUserUpdate()
                userUpdated.value = true
            }
        }
    }
}
