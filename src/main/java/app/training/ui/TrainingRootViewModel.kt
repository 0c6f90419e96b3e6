/*
 * Runs one words-training session: on creation it loads the items for the training type and this
 * week's training days in the background, then builds a queue of screens, which is an explore step
 * for LEARN only, a PelteVio step, and two translation quizzes per item. startTraining waits for
 * that load, starts the timers and shows the first screen. showNextScreen takes screens from the
 * queue until it is empty, then hands completion to TrainingCompletedContinuation. Answers are
 * collected per exercise type, and they drive the progress bar and the final analytics event. Run
 * state is read back from the SavedStateHandle keys in the constructor and written by
 * saveTrainingState, so a run can outlive its process.
 */
package app.training.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.domain.interactors.GetCurrentWeekDaysWithWordsTrainingsInteractor
import app.domain.interactors.SyncVocabularyInteractor
import app.domain.interactors.UpdateDailyWordsTrainedByInteractor
import app.domain.interactors.UpdateVocabularyItemsAfterTrainingInteractor
import app.domain.interactors.UserFlagProvider
import app.domain.interactors.VocabularyRepositoryHolder2
import app.domain.interactors.WordsTrainingCompletedInteractor
import app.training.screens.ExerciseType
import app.training.screens.ExploreNewWordsScreen
import app.training.screens.PelteVioScreen
import app.training.screens.NotEnoughWordsScreen
import app.training.screens.Screen
import app.training.screens.TakeRestScreen
import app.training.screens.TrainingFinishedScreen
import app.training.screens.TranslationQuizScreen
import app.training.screens.WelcomeScreen
import app.ui.fragment.BaseViewModel
import app.analytics.AnalyticsManager
import app.analytics.logEvent
import base.utils.ConsumableLiveData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import learn.english.lango.domain.model.TrainingType
import learn.english.lango.domain.model.TranslationQuizType
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.utils.SpeechManager
import learn.english.lango.utils2.AnalyticsTracker
import learn.english.lango.utils2.FlowTimer
import org.threeten.bp.DayOfWeek
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

class TrainingRootViewModel(
    val trainingType: TrainingType,
    private val savedStateHandle: SavedStateHandle,
    private val getVocabularyItemsForTraining: VocabularyRepositoryHolder2,
    private val getCurrentWeekTrainingWeekdays: GetCurrentWeekDaysWithWordsTrainingsInteractor,
    private val updateVocabularyItemsAfterTraining: UpdateVocabularyItemsAfterTrainingInteractor,
    private val updateDailyWordsTrainedBy: UpdateDailyWordsTrainedByInteractor,
    private val syncVocabulary: SyncVocabularyInteractor,
    private val trainingWasCompleted: WordsTrainingCompletedInteractor,
    val speechManager: SpeechManager,
    val vibratorManager: AnalyticsTracker,
    val analyticsManager: AnalyticsManager,
    val timer: FlowTimer,
    getTrainingHackStateUpdates: UserFlagProvider
) : BaseViewModel() {

    private lateinit var itemsToTrain: List<VocabularyItem>
    lateinit var mistakesByItems: Map<VocabularyItem, MutableSet<ExerciseType>>
    var timeSpentMillis = 0L

    /**
     * Denominator of the progress fraction; prepareTrainingQueue recomputes it for every new
     * queue, and the restored value is used only until then.
     */
    private var totalProgress: Int = savedStateHandle.get<Int>(TOTAL_PROGRESS_KEY) ?: 0

    val trainingItems = MutableLiveData<List<VocabularyItem>>()
    val trainingWeekdays = MutableLiveData<List<DayOfWeek>>()
    /**
     * Holds the share of credited answers over totalProgress, from 0 up to 1, and is written only
     * by updateProgress and startNewTraining.
     */
    val trainingProgress = savedStateHandle.getLiveData<Float>(TRAINING_PROGRESS_KEY)
    val screenToDisplay = savedStateHandle.getLiveData<Screen>(SCREEN_TO_DISPLAY_KEY)
    val finishEvent = ConsumableLiveData<Unit>()
    val hackEnabled = savedStateHandle.getLiveData<Boolean>(HACK_ENABLED_KEY)
    val navigationEvent = ConsumableLiveData<Unit>()

    private var source = "vocab_scr"
    private var activeTrainingType: TrainingType = trainingType

    /**
     * Kept as a Deferred so startTraining can wait for items and queue to exist; startTraining
     * nulls it after the first await so later calls skip the wait.
     */
    private var initJob: Deferred<Unit>? = scope.async {
        itemsToTrain = loadItemsForType(trainingType)
        loadTrainingWeekdays()
        prepareTrainingQueue(trainingType, false)
    }
    var repeatsCount: Int = savedStateHandle.get<Int>(REPEATS_COUNT_KEY) ?: 0
    private var exercisesSize: Int = savedStateHandle.get<Int>(EXERCISES_SIZE_KEY) ?: 0

    val itemsWithMistakes: MutableSet<VocabularyItem> =
        LinkedHashSet(savedStateHandle.get<List<VocabularyItem>>(ITEMS_MISTAKE_KEY) ?: emptyList())
    val screensQueue: Queue<Screen> =
        LinkedList(savedStateHandle.get<List<Screen>>(SCREENS_QUEUE_KEY) ?: emptyList())

    init {
        // hackEnabled starts from its saved value and is passed, with the provider's flag updates,
        // to subscribeToFlow.
        subscribeToFlow(hackEnabled, getTrainingHackStateUpdates())
    }

    // response can be successful only in case the user didn't make mistake first for the certain exercise type
    private val successfulResponses = savedStateHandle.get<Map<ExerciseType, List<VocabularyItem>>>(SUCCESSFUL_RESPONSES_KEY)
        ?.copyToItemSets() ?: ExerciseType.values().map { it to mutableSetOf<VocabularyItem>() }.toMap()
    var exerciseTimer: FlowTimer? = null

    /**
     * saveTrainingState writes 0 when there is no exercise timer, so only a positive saved time
     * rebuilds one, which resumes counting from the saved elapsed time.
     */
    init {
        savedStateHandle.get<Long>(EXERCISE_TIMER_MILLIS_KEY)?.let {
            if (it > 0) {
                exerciseTimer = FlowTimer()
                exerciseTimer!!.elapsedTime = it
                exerciseTimer!!.startTimer(scope)
            }
        }
    }

    /**
     * Builds the screen queue only on a fresh start (no saved screen) or when wordsRevise forces
     * it. A restored screen keeps the restored queue, and the mistake map comes from saved state
     * when present, unless wordsRevise forces a fresh map.
     */
    private fun prepareTrainingQueue(initialTrainingType: TrainingType, wordsRevise: Boolean) {
        trainingItems.value = itemsToTrain
        activeTrainingType = initialTrainingType
        // A revise rebuild (wordsRevise) ignores the saved map, because its keys belong to the
        // previous items; otherwise restored lists become mutable sets, and with nothing saved
        // every item gets an empty set.
        mistakesByItems = savedStateHandle.get<Map<VocabularyItem, List<ExerciseType>>>(MISTAKES_PER_ITEM_KEY)
            ?.takeIf { !wordsRevise }
            ?.copyToItemSets()
            ?: itemsToTrain.map { it to mutableSetOf<ExerciseType>() }.toMap()

        if (screenToDisplay.value == null || wordsRevise) {
            // With too few items no queue is built: for LEARN, 3 loaded items show
            // NotEnoughWordsScreen(2); other types show TakeRestScreen.
            if (itemsToTrain.size < MINIMAL_WORDS_FOR_TRAINING) {
                screenToDisplay.value = if (initialTrainingType == TrainingType.LEARN) {
                    NotEnoughWordsScreen(MINIMAL_WORDS_FOR_TRAINING - itemsToTrain.size)
                } else {
                    TakeRestScreen()
                }
            } else {
                screenToDisplay.value = WelcomeScreen(initialTrainingType)
                // exercisesSize always uses REVISE's multiplier, whatever the type, and becomes
                // the denominator of the performance figure in logTrainingFinished.
                totalProgress = initialTrainingType.wordsAmountToProgressMultiplier * itemsToTrain.size
                exercisesSize = TrainingType.REVISE.wordsAmountToProgressMultiplier * itemsToTrain.size
                // If LEARN
                if (initialTrainingType == TrainingType.LEARN) {
                    // screensQueue.offer only appends, so any rebuild must start from an emptied
                    // queue, as startNewTraining does.
                    screensQueue.offer(ExploreNewWordsScreen())
                }
                screensQueue.offer(PelteVioScreen())
                // Each item appears once per direction: all SOURCE_TO_TARGET quizzes in one
                // shuffle, then all TARGET_TO_SOURCE in another, so 5 items give 10 quiz screens
                // after PelteVio.
                itemsToTrain.shuffled().map { TranslationQuizType.SOURCE_TO_TARGET to it }.toMutableList().apply {
                    addAll(itemsToTrain.shuffled().map { TranslationQuizType.TARGET_TO_SOURCE to it })
                }.forEach {
                    screensQueue.offer(TranslationQuizScreen(it.first, it.second, false))
                }
            }
        }
    }

    fun speak(text: String, speechScope: String) {
        speechManager.speak(text, speechScope)
    }

    private suspend fun loadItemsForType(type: TrainingType): List<VocabularyItem> {
        return getVocabularyItemsForTraining(
            VocabularyRepositoryHolder2.TrainingParams(type, MINIMAL_WORDS_FOR_TRAINING)
        )
    }

    private suspend fun loadTrainingWeekdays() {
        val trainingDays = getCurrentWeekTrainingWeekdays()
        withContext(Dispatchers.Main) {
            trainingWeekdays.value = trainingDays
        }
    }

    fun startTraining() = runCoroutine {
        initJob?.await()
        initJob = null

        // start main timer
        timer.startTimer(scope)
        // remove throws NoSuchElementException on an empty queue, so a queue must have been built
        // before this runs.
        screenToDisplay.value = screensQueue.remove()
        // activeTrainingType, not trainingType, is checked because a restart may switch to the
        // opposite type; only REVISE runs get an exercise timer here.
        if (activeTrainingType == TrainingType.REVISE) {
            exerciseTimer = FlowTimer()
            exerciseTimer?.startTimer(scope)
        }
    }

    fun showNextScreen() {
        // poll returns null once the queue is spent, which is the signal that the run is complete.
        val next = screensQueue.poll()
        // while POP next can be the same as old item
        if (next != null && next != screenToDisplay.value) {
            screenToDisplay.value = next
        } else if (next == null) {
            runCoroutine(block = TrainingCompletedContinuation(this))
        }
    }

    fun logClosePopupClick(actionType: String) {
        analyticsManager.logEvent<Unit>("fr_train_close_pp_click", mapOf("action" to actionType))
    }

    fun logExploreActionClick(actionType: String) {
        analyticsManager.logEvent<Unit>("fr_train_explore_action", mapOf("type" to actionType))
    }

    private suspend fun logTrainingFinished(origin: String, timeSpent: Long) {
        // the explore step is not counted; an answer counts only if that exercise had no mistake for the item
        var correctAnswers = 0
        // successfulResponses holds sets, so an item answered correctly twice in one exercise type
        // counts once.
        for ((type, items) in successfulResponses) {
            if (type != ExerciseType.ExploreNewWords) {
                correctAnswers += items.count { mistakesByItems[it]?.contains(type) == false }
            }
        }
        // Example: 12 correct of exercisesSize 15 gives 80, so ceil(8.0) makes rangeEnd 80 and the
        // bucket "(70-80]"; 0 gives ceil 0, which falls back to 1, giving "[0-10]".
        val performance = (correctAnswers.toFloat() / exercisesSize * 100f).toInt()
        val rangeEnd = (ceil(performance / 10f).toInt().takeIf { it > 0 } ?: 1) * 10
        val rangeStart = rangeEnd - 10
        val performanceRange = "${if (rangeStart == 0) "[" else "("}$rangeStart-$rangeEnd]"
        // timeSpent comes from the exercise timer, so a run without one reports 0 seconds; 95
        // seconds gives 2 minutes and "(1-2]".
        val timeSeconds = TimeUnit.MILLISECONDS.toSeconds(timeSpent)
        val minutes = ceil(timeSeconds.toFloat() / 60f).toInt()
        val timeRange = "(${minutes - 1}-$minutes]"
        // With 0 seconds this float division gives Infinity or NaN rather than throwing.
        val effectiveness = correctAnswers.toFloat() / timeSeconds.toFloat()
        analyticsManager.logEvent<Unit>(
            "fr_train_finish",
            mapOf(
                "source" to origin,
                "correct_answers" to correctAnswers,
                "performance" to performance,
                "performance_range" to performanceRange,
                "time_seconds" to timeSeconds,
                "time_range" to timeRange,
                "effectiveness" to effectiveness,
                "training_type" to activeTrainingType.analyticsTitle
            )
        )
    }

    fun emitFinish() {
        finishEvent.value = Unit
    }

    fun logCongratsClick(actionType: String) {
        analyticsManager.logEvent<Unit>("fr_train_congrats_click", mapOf("action" to actionType))
    }

    fun logWcomClick(screenName: String) {
        analyticsManager.logEvent<Unit>(
            "fr_train_wcom_click",
            mapOf("scr_type" to screenName, "training_type" to activeTrainingType.analyticsTitle, "source" to source)
        )
    }

    fun logWcomLoad(screenName: String) {
        analyticsManager.logEvent<Unit>(
            "fr_train_wcom_load",
            mapOf("scr_type" to screenName, "training_type" to activeTrainingType.analyticsTitle, "source" to source)
        )
    }

    fun recordAnswer(quizType: TranslationQuizType, item: VocabularyItem) {
        // An item in itemsWithMistakes earns no credit for this answer, but it is removed below,
        // so its next answer can count.
        if (!itemsWithMistakes.contains(item)) {
            val exerciseType = when (quizType) {
                TranslationQuizType.SOURCE_TO_TARGET -> ExerciseType.SourceToTarget
                TranslationQuizType.TARGET_TO_SOURCE -> ExerciseType.TargetToSource
            }
            successfulResponses[exerciseType]?.add(item)
            updateProgress()
        }
        // using equals we can remove any item which equals `item`
        itemsWithMistakes.remove(item)
    }

    private fun updateProgress() = runCoroutine {
        // Example: 6 credited entries across all types with totalProgress 15 gives 0.4.
        val progress = successfulResponses.values.sumOf { it.size }.toFloat() / totalProgress
        trainingProgress.value = progress
    }

    /**
     * A restart needs exactly MINIMAL_WORDS_FOR_TRAINING items: it tries the same type first, then
     * the opposite type, and rebuilds with wordsRevise true so saved mistakes and the saved screen
     * are ignored.
     */
    suspend fun restartTraining() {
        source = "congrats_scr"
        // try to load training words of the same type
        val sameTypeItems = loadItemsForType(trainingType)
        when {
            sameTypeItems.size == MINIMAL_WORDS_FOR_TRAINING -> {
                itemsToTrain = sameTypeItems
                prepareTrainingQueue(trainingType, true)
            }
            else -> {
                val opposite = trainingType.opposite
                // try to load training words by the opposite training type
                val oppositeItems = loadItemsForType(opposite)
                when {
                    // initialize with opposite type
                    oppositeItems.size == MINIMAL_WORDS_FOR_TRAINING -> {
                        itemsToTrain = oppositeItems
                        prepareTrainingQueue(opposite, true)
                    }
                    // in case there is no enough items for opposite training
                    else -> {
                        // The fallback screen follows the original trainingType and counts from
                        // the same-type load: a LEARN load of 3 shows NotEnoughWordsScreen(2),
                        // whatever the opposite load returned.
                        screenToDisplay.value = if (trainingType == TrainingType.LEARN) {
                            // need to add more words for learning
                            NotEnoughWordsScreen(MINIMAL_WORDS_FOR_TRAINING - sameTypeItems.size)
                        } else {
                            // ask user to relax
                            TakeRestScreen()
                        }
                    }
                }
            }
        }
    }

    fun recordPelteVio(item: VocabularyItem) {
        successfulResponses[ExerciseType.PelteVio]?.add(item)
        updateProgress()
    }

    fun recordExploreNewWords(item: VocabularyItem) {
        successfulResponses[ExerciseType.ExploreNewWords]?.add(item)
        updateProgress()
    }

    /**
     * Saved state holds lists, and this turns each back into a mutable set so later adds and
     * clears work; duplicate entries collapse.
     */
    private fun <K, T> Map<K, List<T>>.copyToItemSets(): Map<K, MutableSet<T>> {
        val result: MutableMap<K, MutableSet<T>> = mutableMapOf()
        forEach { (type, itemList) ->
            val itemSet: MutableSet<T> = mutableSetOf()
            itemSet.addAll(itemList)
            result[type] = itemSet
        }
        return result
    }

    // The stop, restart and completion steps below run on this view model's own state.
    // StopTrainingContinuation and StartTrainingContinuation hand them to the fragments.

    private suspend fun TrainingRootViewModel.stopTraining() {
        // The time is read before the reset, and the timer is dropped so the next save stores 0
        // and a restore does not restart it.
        val userTimeSpentMillis = exerciseTimer?.elapsedTime ?: 0L
        exerciseTimer?.reset()
        exerciseTimer = null
        logTrainingFinished("early_finish", userTimeSpentMillis)
    }

    private suspend fun TrainingRootViewModel.startNewTraining() {
        // Per-run collections are emptied before restartTraining, because prepareTrainingQueue
        // appends to the queue and updateProgress sums over the response sets.
        itemsWithMistakes.clear()
        screensQueue.clear()
        successfulResponses.forEach { (_, answersSetByType) ->
            answersSetByType.clear()
        }
        trainingProgress.value = 0.0f
        restartTraining()
        delay(500)
        loadTrainingWeekdays()
    }

    private suspend fun TrainingRootViewModel.trainingCompleted() {
        // The main timer's total goes to timeSpentMillis, while the finish event uses the exercise
        // timer's time.
        timeSpentMillis = timer.elapsedTime
        timer.reset()
        val userTimeSpentMillis = exerciseTimer?.elapsedTime ?: 0L
        logTrainingFinished("success_finish", userTimeSpentMillis)
        exerciseTimer?.reset()
        exerciseTimer = null
        updateDailyWordsTrainedBy(5)
        // Items are updated with this run's mistakes and synced before the availability check
        // below, so the check sees the state after this training.
        updateVocabularyItemsAfterTraining(
            UpdateVocabularyItemsAfterTrainingInteractor.Params(
                itemsToTrain = itemsToTrain,
                itemsWithMistakes = mistakesByItems
            )
        )
        syncVocabulary()
        // True when at least one training type still has exactly 5 items to train
        val isTrainingEnoughVocabulary = TrainingType.values().any {
            getItemsForTraining(it).size == 5
        }
        _screenToDisplay.value = TrainingFinishedScreen(isTrainingEnoughVocabulary)
        markTrainingCompleted()
    }

    /** Keeps the run's state in the saved state handle, so that it survives the process. */
    fun saveTrainingState() {
        // These literal keys match the companion constants, so the constructor reads them back;
        // screenToDisplay, trainingProgress and hackEnabled are live data on the handle and need
        // no write here.
        savedStateHandle["screens_queue"] = screensQueue
        savedStateHandle["total_progress"] = totalProgress
        savedStateHandle["items_mistake"] = itemsWithMistakes.toList()
        savedStateHandle["successful_responses"] = successfulResponses.map { (screenKey, items) -> screenKey to items.toList() }.toMap()
        // mistakesByItems exists only after prepareTrainingQueue has run, so a save made before
        // the initial load finishes skips it.
        if (this::mistakesByItems.isInitialized) mistakesByItems.let { mistakesByItems ->
            savedStateHandle["mistakes_per_item"] = mistakesByItems.map { (item, exercises) -> item to exercises.toList() }.toMap()
        }
        savedStateHandle["exercise_timer_millis"] = exerciseTimer?.elapsedTime ?: 0L
        savedStateHandle["repeats_count"] = repeatsCount
        savedStateHandle[EXERCISES_SIZE_KEY] = exercisesSize
    }

    suspend fun stopTrainingNow() = stopTraining()

    suspend fun completeTrainingNow() = trainingCompleted()

    suspend fun startNewTrainingNow() = startNewTraining()

    private val _screenToDisplay get() = screenToDisplay

    private suspend fun getItemsForTraining(type: TrainingType) = loadItemsForType(type)

    private suspend fun markTrainingCompleted() = trainingWasCompleted()

    /** The debug hack button (shown while the hack flag is on) skips the current screen. */
    val hackClickEvent = object : MutableLiveData<Unit>() {
        // Every value set on this event also advances to the next screen, so each hack click skips
        // one screen.
        override fun setValue(value: Unit?) {
            super.setValue(value)
            showNextScreen()
        }
    }

    /** The welcome screens' forms of the calls above. */
    val nextStepEvent = ConsumableLiveData<Unit>()
    val resumedMutable get() = nextStepEvent
    val analytics get() = analyticsManager
    fun onScreenShown(screenName: String) = logWcomLoad(screenName)
    fun onScreenButtonClicked(screenName: String) = logWcomClick(screenName)
    fun onStartClicked(screenName: String) = logWcomClick(screenName)
    /**
     * Both the welcome step's "next" and its learning start begin the same training.
     */
    fun nextStep() = startTraining()
    fun startLearning() = startTraining()
    fun onOkClicked() = emitFinish()

    /** The explore step's card actions: a word's audio, and a flip logged as a "click". */
    fun playWordAudio(text: String, speechScope: String) = speak(text, speechScope)
    fun logCardFlip(actionType: String) = logExploreActionClick(actionType)

    /**
     * Pairs matched in the current match exercise; a set, so matching the same item again adds
     * nothing.
     */
    private val matchedItems = mutableSetOf<VocabularyItem>()

    /**
     * Match five: a matched pair counts once; when every item of the training is matched the
     * exercise is done and the fragment is told to move on.
     */
    fun onPairMatched(item: VocabularyItem) {
        vibratorManager.vibrateCorrect()
        matchedItems.add(item)
        // The set is cleared before navigating so that a later match exercise starts from empty;
        // itemsToTrain must already be loaded.
        if (matchedItems.containsAll(itemsToTrain)) {
            matchedItems.clear()
            navigationEvent.value = Unit
        }
    }

    companion object {
        private const val SUCCESSFUL_RESPONSES_KEY = "successful_responses"
        private const val MISTAKES_PER_ITEM_KEY = "mistakes_per_item"
        private const val TOTAL_PROGRESS_KEY = "total_progress"
        private const val TRAINING_PROGRESS_KEY = "training_progress"
        private const val SCREEN_TO_DISPLAY_KEY = "screen_to_display"
        private const val HACK_ENABLED_KEY = "hack_enabled"
        private const val REPEATS_COUNT_KEY = "repeats_count"
        private const val ITEMS_MISTAKE_KEY = "items_mistake"
        private const val EXERCISES_SIZE_KEY = "exercises_size"
        private const val SCREENS_QUEUE_KEY = "screens_queue"
        private const val EXERCISE_TIMER_MILLIS_KEY = "exercise_timer_millis"
        /**
         * Both the number of items requested per load and the exact count a restart needs.
         */
        private const val MINIMAL_WORDS_FOR_TRAINING = 5
    }
}
