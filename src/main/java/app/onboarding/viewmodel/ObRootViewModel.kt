/*
 * Holds the state shared by the onboarding screens: the flow, loaded once when the object is
 * built; the user being assembled in signUpParams, persisted through SavedStateHandle; and
 * LiveData events for the next screen, purchase success and completion. Screens call screenPassed
 * to advance. It skips screens that fail their checks and, once past the last one, runs
 * FinishOnBoardingAction. Purchase, sign-up tracking and level work goes to small action classes
 * that receive this view model and use its internal members.
 */
package app.onboarding.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsManager
import app.domain.interactors.ContentInteractor
import app.domain.interactors.ContentRepositoryHolder
import app.domain.interactors.GetUserInteractor
import app.domain.interactors.OnboardingHolder
import app.domain.interactors.ScheduleNotificationsInteractor
import app.domain.interactors.SyncUserScheduler
import app.domain.interactors.SyncWordsInvoker
import app.domain.interactors.UpdateUserAfterObInteractor
import app.domain.interactors.UpdateUserPropertiesScheduler
import app.domain.interactors.UserAndDeviceRepositories
import app.domain.interactors.UserSessionInteractor
import app.domain.interactors.VocabularySyncTrigger
import app.domain.interactors.OnboardingRepositoryWrapper
import app.domain.params.LessonScreenParams
import app.content.model.GoalLevel
import app.content.model.LanguageLevel
import app.content.model.LearningGoalsGrades
import app.content.model.ObFlow
import app.onboarding.profile.OnboardingUser
import app.product.model.Purchase
import app.ui.fragment.BaseViewModel
import base.utils.ConsumableLiveData
import learn.english.lango.utils2.AnalyticsTracker
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.ScreenData
import learn.english.lango.domain.model.SystemLanguage
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers

class ObRootViewModel(private val savedStateHandle: SavedStateHandle,
                      internal val getRecommendedBookByLevel: OnboardingHolder,
                      internal val getUser: GetUserInteractor,
                      private val signUpAnonymously: UserAndDeviceRepositories,
                      internal val updateUserAfterOb: UpdateUserAfterObInteractor,
                      internal val restorePurchase: UserSessionInteractor,
                      internal val analyticsManager: AnalyticsManager,
                      internal val scheduleUserSync: SyncUserScheduler,
                      internal val scheduleVocabularySync: VocabularySyncTrigger,
                      internal val scheduleWodsSync: SyncWordsInvoker,
                      internal val scheduleUserPropertiesSync: UpdateUserPropertiesScheduler,
                      private val canShowBookTagsObScreen: ContentRepositoryHolder,
                      private val canShowArticleTagsObScreen: ContentInteractor,
                      val vibratorManager: AnalyticsTracker,
                      internal val scheduleNotificationScheduler: ScheduleNotificationsInteractor,
                      obUserFactory: LessonScreenParams,
                      getObFlow: OnboardingRepositoryWrapper
) : BaseViewModel() {

    /**
     * runBlocking holds the constructing thread until the flow is loaded, so obFlow is ready
     * before any screen index is checked.
     */
    internal val obFlow: ObFlow = runBlocking { getObFlow() }

    /**
     * Only screenPassed sets this, and only after it finds a screen that can be shown.
     */
    internal val currentScreenIndex = ConsumableLiveData<Int>()

    /**
     * PurchaseMadeAction raises this after signUp returns.
     */
    internal val purchaseSuccess = ConsumableLiveData<Unit>()
    /**
     * FinishOnBoardingAction raises this as its last step.
     */
    internal val onBoardingFinished = ConsumableLiveData<Unit>()
    /**
     * Defaults for a first start, kept in the SavedStateHandle. An English system language falls
     * back to RUSSIAN, lessons skip Wednesday and Sunday, and the reminder is 19 * 60 * 60 = 68400
     * s, or 19 hours. wasPurchaseMade stays false until signUp gets a purchase set.
     */
    val signUpParams = savedStateHandle.getLiveData(
            KEY_SIGN_UP_PARAMS,
            OnboardingUser(nativeLanguage = obUserFactory
                    .run { getCurrentSystemLanguage() }
                    .let { if (it == SystemLanguage.ENGLISH) null else it }
                    ?: SystemLanguage.RUSSIAN,
                    lessonDuration = Duration.ofMinutes(10),
                    lessonWeekdays = obUserFactory.getLessonWeekdaysValues()
                            .filter { it != DayOfWeek.WEDNESDAY && it != DayOfWeek.SUNDAY },
                    lessonTime = Duration.ofSeconds(19 * 60 * 60),
                    goalsGrades = LearningGoalsGrades(GoalLevel.FIVE, GoalLevel.FIVE, GoalLevel.FIVE, GoalLevel.FIVE),
                    motivation = null, languageLevel = null, name = null,
                    advertisingId = obUserFactory.primaryLabel, appsflyerId = obUserFactory.secondaryLabel,
                    bookTags = null, articleTags = null, recommendedBook = null, favoriteMovie = null,
                    favoriteBook = null, favoriteSeries = null, languageAspects = null, targetLevel = null,
                    grammarTestAnswers = LinkedHashMap(),
                    wasPurchaseMade = false
            ))

    /**
     * Writes the latest signUpParams under the same key getLiveData reads its first value from.
     */
    override fun onCleared() {
        savedStateHandle.set(KEY_SIGN_UP_PARAMS, signUpParams.value)
        super.onCleared()
    }

    /**
     * An index outside the flow counts as showable, which is how screenPassed steps past the end.
     * Tag screens defer to their content checks. Any other screen is hidden only when it is a
     * payment screen and a purchase was made: isPayment true with wasPurchaseMade true gives
     * false. A null signUpParams counts as no purchase.
     */
    suspend fun canShowScreenAtIndex(screenIndex: Int): Boolean {
        val screenData = obFlow.data.getOrNull(screenIndex) ?: return true
        val hasPurchases = signUpParams.value?.wasPurchaseMade ?: false
        return when (screenData.screen) {
            ObScreen.TAGS_BOOKS -> canShowBookTagsObScreen()
            ObScreen.TAGS_ARTICLES -> canShowArticleTagsObScreen()
            else -> !screenData.isPayment || !hasPurchases
        }
    }

    /**
     * Unlike canShowScreenAtIndex, an index out of range throws here instead of defaulting.
     */
    fun getScreenData(index: Int): ScreenData {
        return obFlow.data.getOrNull(index) ?: throw IllegalStateException("ScreenData can't be null")
    }

    /** The flow's screen at [index]: [getScreenData] under the name the grammar test calls. */
    fun screenAt(index: Int): ScreenData = getScreenData(index)

    fun screenPassed(currentScreenIndex: Int) = runCoroutine {
        // An empty flow has lastIndex -1, which becomes 0 here. Passing screen 0 then tries index
        // 1, which is out of range and so showable, and the flow finishes.
        val lastScreenIndex = obFlow.data.lastIndex.takeIf { it >= 0 } ?: 0
        var nextScreenIndex = currentScreenIndex

        // Skip the screens that can't be shown
        do {
            // The loop always moves forward at least once. With five screens (lastIndex 4) and
            // current index 2: if 3 fails and 4 passes, it stops at 4. If both fail, it reaches 5,
            // which is out of range and so returns true, and 5 > 4 leads to finishing.
            nextScreenIndex++
            if (canShowScreenAtIndex(nextScreenIndex)) break
        } while (nextScreenIndex <= lastScreenIndex)

        if (nextScreenIndex <= lastScreenIndex) {
            this@ObRootViewModel.currentScreenIndex.value = nextScreenIndex
            return@runCoroutine
        }
        // No screens left: finish the onboarding
        runCoroutine(showLoading = true) { FinishOnBoardingAction(this@ObRootViewModel)() }
    }

    /**
     * A non-null purchaseSet, even an empty one, sets wasPurchaseMade before params are read. That
     * way the sign-up request and later payment-screen checks both see it. If signUpParams has no
     * value, the copy stays null and the next line throws.
     */
    suspend fun signUp(purchaseSet: Set<Purchase>? = null) {
        if (purchaseSet != null) {
            signUpParams.value = signUpParams.value?.copy(wasPurchaseMade = true)
        }
        val params = signUpParams.value ?: throw IllegalArgumentException("Required value was null.")

        val user = signUpAnonymously(UserAndDeviceRepositories.Params(params, purchaseSet))

        // Tracking goes to runCoroutine on Dispatchers.Default with the new user id. A null result
        // skips it.
        if (user != null) {
            val userId = user.id
            runCoroutine(Dispatchers.Default) { TrackUserSignUpContinuation(this@ObRootViewModel, userId)() }
        }
    }

    fun setLanguageLevel(languageLevel: LanguageLevel) = runCoroutine {
        SetLanguageLevelContinuation(this@ObRootViewModel, languageLevel)()
    }

    suspend fun restorePurchases(purchases: Set<Purchase>, screenName: String) =
        RestorePurchasesContinuation(this, purchases, screenName)()

    /**
     * PurchaseMadeAction signs up with these purchases first, then raises purchaseSuccess.
     */
    suspend fun purchaseMade(purchases: Set<Purchase>) = PurchaseMadeAction(this, purchases)()

    companion object {
        // This key is shared by getLiveData and onCleared. Changing it drops any state saved under
        // the old key.
        private const val KEY_SIGN_UP_PARAMS = "sign_up_params"
    }
}
