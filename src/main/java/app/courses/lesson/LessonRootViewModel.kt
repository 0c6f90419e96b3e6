/*
 * Runs one lesson. It loads the lesson and its exercises, shows the TelmeViaNavItem screen unless
 * a saved screen is restored, then walks a queue of exercise screens. Each step marks the current
 * exercise passed and updates a 0–1 progress value, and an empty queue completes the lesson with a
 * finish analytics event. Screen, exercise, progress and flag state sit in LiveData backed by
 * SavedStateHandle, while speech, finish and back events go through ConsumableLiveData. The queue
 * must be filled by setupExercisesQueueAndStartLesson before stepCompleted can advance it, and the
 * later members only forward to earlier ones.
 */
package app.courses.lesson

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.content.model.LessonWithData
import app.content.model.PlaybackSpeed
import app.domain.interactors.CompleteLessonInteractor
import app.domain.interactors.CoursesInteractor
import app.domain.interactors.CoursesRepositoryHolder
import app.domain.interactors.CoursesRepositoryHolder2
import app.domain.interactors.CoursesRepositoryHolder3
import app.domain.interactors.CoursesRepositoryHolder4
import app.domain.interactors.IsPhraseInVocabularyInteractor
import app.domain.interactors.ResetProgressForLessonExercisesInteractor
import app.domain.interactors.SaveNewLessonSessionInteractor
import app.domain.interactors.SelectCourseAndLessonByLessonIdInteractor
import app.domain.interactors.SetExerciseAsPassedInteractor
import app.domain.interactors.SyncExercisesProgressScheduler
import app.domain.interactors.UserFlagProvider
import app.domain.interactors.VocabularyInteractor
import app.domain.model.LessonItemType
import app.exercise.nav.ExerciseNavItem
import app.exercise.nav.TelmeViaNavItem
import app.exercise.nav.NavItem
import app.exercise.nav.SpeechRequest
import app.lesson.exercise.ExerciseBase
import app.lesson.exercise.LessonSummary
import app.lesson.preview.TelmeViaUiWrapper
import app.lesson.preview.LessonSectionUiWrapper
import app.ui.fragment.BaseViewModel
import app.analytics.toAnalyticsName as formatLabel
import app.analytics.AnalyticsManager
import base.utils.ConsumableLiveData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import learn.english.lango.utils2.AnalyticsTracker
import learn.english.lango.utils2.FlowTimer
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil

/**
 * lessonId is passed to every interactor call, so one instance serves exactly one lesson.
 */
class LessonRootViewModel(
    val lessonId: Int,
    val savedStateHandle: SavedStateHandle,
    private val getLessonExercises: CoursesRepositoryHolder2,
    val getLessonExercisesProgress: CoursesRepositoryHolder3,
    val vibratorManager: AnalyticsTracker,
    private val setExerciseAsPassed: SetExerciseAsPassedInteractor,
    val resetProgressForLessonExercises: ResetProgressForLessonExercisesInteractor,
    private val scheduleExercisesProgressSync: SyncExercisesProgressScheduler,
    val selectCourseAndLessonByLessonId: SelectCourseAndLessonByLessonIdInteractor,
    private val completeLesson: CompleteLessonInteractor,
    val analyticsManager: AnalyticsManager,
    private val isWordInVocabulary: VocabularyInteractor,
    private val isPhraseInVocabulary: IsPhraseInVocabularyInteractor,
    private val getCourseDataByLessonId: CoursesRepositoryHolder,
    private val saveNewLessonSession: SaveNewLessonSessionInteractor,
    private val getLessonSessionsAmount: CoursesRepositoryHolder4,
    private val getLessonWithData: CoursesInteractor,
    getTrainingHackStateUpdates: UserFlagProvider
) : BaseViewModel() {

    /**
     * Stays null until the coroutine started in init returns, so the lesson title in the finish
     * event can be null.
     */
    var lessonData : LessonWithData? = null

    /**
     * Empty until loadExercises assigns it; getOrWaitForExercises treats an empty list as not yet
     * loaded.
     */
    private var exercises: List<ExerciseBase> = listOf()
    /**
     * The in-flight load; getOrWaitForExercises sets it back to null once awaited, so a later call
     * with no exercises starts a fresh load.
     */
    private var exercisesDeferred: Deferred<Unit>? = null
    /**
     * Counts only EXERCISE items and is the denominator of the progress value, so loadExercises
     * must run before progress is computed.
     */
    private var exerciseCount: Int = 0
    var pendingAnswers: Map<Int, Boolean> = mapOf()

    /**
     * Restored in init from the saved "timer_time", read by finishLesson and reset there after the
     * finish event is logged.
     */
    val lessonTimer = FlowTimer()

    // Persistent storage
    val exerciseAnswers = savedStateHandle.get<MutableMap<Int, Boolean>>("exercises_answers")
        ?: mutableMapOf()

    /**
     * The LinkedList constructor copies the saved list, so polling this queue leaves the saved
     * list itself untouched.
     */
    val exercisesQueue: Queue<ExerciseNavItem> =
        LinkedList(savedStateHandle.get<ArrayList<ExerciseNavItem>>("exercises_queue") ?: arrayListOf())

    /**
     * Backed by saved state, so a restored value makes init skip showing the first screen.
     */
    val screenToDisplay: MutableLiveData<NavItem> = savedStateHandle.getLiveData("screen_to_display")
    /**
     * Set by showScreen only for ExerciseNavItem destinations; stepCompleted marks this exercise
     * passed.
     */
    val screenData: MutableLiveData<ExerciseBase> =
        savedStateHandle.getLiveData("screen_data")
    val screenEvents = ConsumableLiveData<SpeechRequest>()
    /**
     * Holds (exerciseCount minus exercise items still queued) / exerciseCount, as computed by
     * updateStepProgress.
     */
    val progressState = savedStateHandle.getLiveData<Float>("progress_state")
    val finishedEvent = ConsumableLiveData<Boolean>()
    /**
     * Kept current by the flag flow subscribed in init.
     */
    val hackEnabled: MutableLiveData<Boolean> = savedStateHandle.getLiveData("hack_enabled")
    val navigateBackEvent = ConsumableLiveData<Unit>()

    init {
        exercisesDeferred = prepareExercisesAsync()

        // The first screen is shown only after lessonData is loaded, and only when no saved screen
        // was restored.
        runCoroutine {
            lessonData = getLessonWithData(lessonId)
            if (screenToDisplay.value == null) {
                showScreen(TelmeViaNavItem(lessonId))
            }
        }

        // Any emission of the flag flow overwrites the saved hackEnabled value.
        subscribeToFlow(hackEnabled, getTrainingHackStateUpdates())

        val restoredTimerValue = savedStateHandle.get<Long>("timer_time")

        // A missing or zero saved time leaves the timer stopped; a positive value resumes counting
        // from it.
        if (restoredTimerValue != null && restoredTimerValue > 0) {
            lessonTimer.elapsedTime = restoredTimerValue
            lessonTimer.startTimer(scope)
        }
    }

    /**
     * Emits one TextSpeechRequest on screenEvents, carrying speed.value rather than the enum.
     */
    fun sendSpeechCommand(text: String, scope: String, speed: PlaybackSpeed = PlaybackSpeed.NORMAL) {
        screenEvents.value = SpeechRequest.TextSpeechRequest(text, scope, speed.value)
    }

    private fun showScreen(destination: NavItem) {
        screenToDisplay.value = destination

        // Load tracking runs in its own coroutine on Dispatchers.Default, so showScreen returns
        // before it finishes.
        runCoroutine(Dispatchers.Default) {
            TrackScreenLoadCoroutine(this@LessonRootViewModel, destination)()
        }

        // Non-exercise destinations leave screenData at its previous exercise.
        if (destination is ExerciseNavItem) {
            screenData.value = destination.exercise
        }
    }

    /**
     * Marks the exercise on screen as passed, refreshes progress, then shows the next queued item
     * or, when the queue is empty, finishes the lesson.
     */
    fun stepCompleted()= runCoroutine {

        screenData.value?.let { exercise ->
            setExerciseAsPassed(SetExerciseAsPassedInteractor.Params(lessonId, exercise.id))
        }

        updateStepProgress()
        val nextItem = exercisesQueue.poll()

        if (nextItem != null) {
            showScreen(nextItem)
        } else  {
            finishLesson()
        }
    }

    /**
     * The pairs become a map, so a repeated key keeps its last value.
     */
    fun trackEvent(eventName: String, vararg parameters: Pair<String, String>) {
        analyticsManager.logEvent(eventName, mapOf(*parameters))
    }

    suspend fun trackFinishEvent(type: String, lessonElapsedTime: Long) {

        val courseWithData = getCourseDataByLessonId(lessonId)
        val course: String = courseWithData.course.title.formatLabel()
        val lesson: String? = lessonData?.lesson?.title?.formatLabel()
        val correctAnswers = exerciseAnswers.count { mapEntry -> mapEntry.value   }

        // Percent of correct answers, e.g. 7 of 15 gives 46. With no answers the ratio is NaN, and
        // toInt turns it into 0.
        val performance = ((correctAnswers.toFloat() / exerciseAnswers.size.toFloat()) * 100).toInt()
        // Ten-percent bucket, e.g. "(40-50]"; the lowest bucket is "[0-10]"
        val multiplier = ceil(performance / 10f).toInt().let { int -> if (int > 0) int else 1 }
        val upperBound = multiplier * 10
        val lowerBound = upperBound - 10
        val range = (if (lowerBound == 0) "[" else "(") + "$lowerBound-$upperBound]"

        val timeLengthSeconds = TimeUnit.MILLISECONDS.toSeconds(lessonElapsedTime)
        // Whole minutes rounded up, e.g. 150000 ms is 150 s, ceil(2.5)=3, giving "(2-3]".
        val timeLengthMinutes = ceil(timeLengthSeconds.toFloat() / 60f).toInt()
        val timeRangeLowerBound = timeLengthMinutes.dec()
        val timeRange = "($timeRangeLowerBound-$timeLengthMinutes]"

        val effectiveness = (correctAnswers.toFloat() / timeLengthSeconds.toFloat())
        val lastExercise = screenData.value?.id

        // One-based position in the sorted lessons; a lesson missing from the list gives -1+1=0,
        // and -1 appears only when lessons is null.
        val lessonOrder = courseWithData.lessons
            ?.sortedWith(LessonOrderComparator())
            ?.indexOfFirst { lesson -> lesson.id == lessonId }
            ?.plus(1)
            ?: -1
        val recurrentTimes = getLessonSessionsAmount(lessonId)
        val data = mapOf(
            "source" to type,
            "course_title" to course,
            "lesson_title" to lesson,
            "correct_answers" to correctAnswers,
            "performance" to performance,
            "performance_range" to range,
            "time_seconds" to timeLengthSeconds,
            "time_range" to timeRange,
            "effectiveness" to effectiveness,
            "last_exercise" to lastExercise,
            "lesson_order" to lessonOrder,
            "recurrent_times" to recurrentTimes
        )
        analyticsManager.logEvent(
            "fr_crs_lesson_finish",
            data
        )
    }

    fun trackCurrentScreenEvent(vararg parameters: Pair<String, String>) {
        // Logs nothing when the current screen has no clickEventName.
        screenToDisplay.value?.clickEventName?.let {
            trackEvent(it, *parameters)
        }
    }

    private suspend fun updateStepProgress() {
        withContext(Dispatchers.Main) {
            // The item on screen was already polled, so only the items after it count. With
            // exerciseCount 5 and 2 exercise items queued, progress is (5-2)/5 = 0.6.
            val stepsLeft = exercisesQueue.count { it.exercise.contentType == LessonItemType.EXERCISE }
            val currentProgress = (exerciseCount - stepsLeft).toFloat() / exerciseCount

            progressState.setValue(currentProgress)
        }
    }

    /**
     * Clears the loading flag after the base handling, so a failed runCoroutine(showLoading =
     * true) does not leave loading on.
     */
    override fun handleError(coroutineContext: CoroutineContext, throwable: Throwable) {
        super.handleError(coroutineContext, throwable)
        loading.setValue(false)
    }

    /* UI actions */

    fun onClose() {
        trackCurrentScreenEvent("action" to "close")
        // Schedules a progress sync on every close, whatever the finished value below.
        scheduleExercisesProgressSync.scheduleOneTimeSync()

        val queueEmpty = exercisesQueue.isEmpty()
        val inExerciseScreen = screenData.value is LessonSummary

        // Emits true only when nothing is queued and a LessonSummary is on screen; otherwise it
        // emits false.
        finishedEvent.setValue(queueEmpty && inExerciseScreen)
    }

    private suspend fun finishLesson() {
        // The timer is reset only after the finish event has read its elapsed time.
        completeLesson.completeLesson(lessonId)
        trackFinishEvent("success_finish", lessonTimer.elapsedTime)
        lessonTimer.reset()

        finishedEvent.setValue(true)
    }
    /** ************************** **
     *         Precessing            *
     ** ************************** **/

    suspend fun getOrWaitForExercises(): List<ExerciseBase> = withContext(Dispatchers.Main) {

        // The early return comes before the try, so a loaded list leaves exercisesDeferred as it
        // is.
        if (exercises.isNotEmpty()) return@withContext exercises else if (exercisesDeferred == null) {
            exercisesDeferred = prepareExercisesAsync()
        }

        try {
            // Runs on Main like the rest of the block, so concurrent callers share one Deferred;
            // the finally clears it even when the load fails.
            exercisesDeferred!!.await()
            return@withContext exercises
        } finally {
            exercisesDeferred = null
        }
    }

    private suspend fun loadExercises() {
        exercises = getLessonExercises(lessonId)
        exerciseCount = exercises.count { it.contentType == LessonItemType.EXERCISE }
    }

    /**
     * Uses equality lookup, so the third of 8 items gives "3/8" and an item not in the list gives
     * "0/8".
     */
    fun formatStepCounter(step: ExerciseBase): String {
        val currentStep = exercises.indexOf(step) + 1
        return String.format(Locale.ENGLISH, "%d/%d", currentStep, exercises.size)
    }

    /**
     * Progress loading on Dispatchers.Default starts only after loadExercises has set exercises
     * and exerciseCount.
     */
    private fun prepareExercisesAsync(): Deferred<Unit> = scope.async {
        loadExercises()
        withContext(Dispatchers.Default) { ExercisesProgressLoader(this@LessonRootViewModel)() }
    }

    /**
     * Checks each phrase and word one after another; 3 words and 2 phrases with 4 in the
     * vocabulary give "4/5".
     */
    suspend fun prepareWordCountStringForLessonSummaryAnalytics(lessonSummary: LessonSummary): String {
        var known = 0
        for (phrase in lessonSummary.phrases) {
            if (isPhraseInVocabulary(phrase.id)) known++
        }
        for (word in lessonSummary.words) {
            if (isWordInVocabulary(word.id)) known++
        }

        val total = lessonSummary.words.size + lessonSummary.phrases.size
        return String.format(Locale.ENGLISH, "%d/%d", known, total)
    }

    /**
     * A second answer for the same exercise replaces the first, so the finish event counts only
     * the latest.
     */
    fun putAnswer(exerciseId: Int, correct: Boolean) {
        exerciseAnswers[exerciseId] = correct
    }

    /** ************************** **
     *        Exercise Queue 		 *
     ** ************************** **/


    suspend fun setupExercisesQueueAndStartLesson(list: List<ExerciseBase>) {
        // Appends to whatever is already queued. Progress is computed before the first poll, so a
        // fresh queue of 5 exercises with exerciseCount 5 starts at 0.
        exercisesQueue.addAll(list.map { ExerciseNavItem(it) })
        updateStepProgress()

        withContext(Dispatchers.Main) {
            // An empty list leaves the queue empty, and requireNotNull then throws.
            val lessonNavItem = requireNotNull(exercisesQueue.poll())
            showScreen(lessonNavItem)
        }

        // The timer starts and the session is saved only after the first screen is shown.
        lessonTimer.startTimer(scope)
        saveNewLessonSession(lessonId)
    }



    /* The members the screens and helpers read under other names. */

    val currentExercise: MutableLiveData<ExerciseBase> get() = screenData
    val analytics: AnalyticsManager get() = analyticsManager
    /**
     * These getters return the same objects as the fields they forward to, so writes through them
     * change those fields.
     */
    val exercisesAnswers: MutableMap<Int, Boolean> get() = exerciseAnswers
    val answerFeedback: AnalyticsTracker get() = vibratorManager
    val speechTasks: ConsumableLiveData<SpeechRequest> get() = screenEvents

    /** Speaks text in the screen's scope (the exercise screens' name for sendSpeechCommand). */
    fun setExerciseAsPassed(text: String, scope: String, speed: PlaybackSpeed = PlaybackSpeed.NORMAL) =
        sendSpeechCommand(text, scope, speed)

    /** Speaks a word or phrase the summary lists, in the given scope. */
    fun playAudio(text: String, scope: String) = sendSpeechCommand(text, scope)

    /**
     * Same as trackCurrentScreenEvent under the name the screens use.
     */
    fun trackAction(vararg parameters: Pair<String, String>) = trackCurrentScreenEvent(*parameters)

    /** The preview's exit: a click event of the current screen, as trackCurrentScreenEvent. */
    fun completeLesson(vararg parameters: Pair<String, String>) = trackCurrentScreenEvent(*parameters)

    suspend fun prepareWordCountString(lessonSummary: LessonSummary) =
        prepareWordCountStringForLessonSummaryAnalytics(lessonSummary)

    /** The "n/N" step counter of the given exercise, as logged with the close popup. */
    fun exerciseOrder(step: ExerciseBase): String = formatStepCounter(step)

    /** Start or Continue on the preview: a lesson in progress resumes at its first unpassed exercise. */
    fun startLesson(data: TelmeViaUiWrapper) = runCoroutine(showLoading = true) {
        // Only inProgress is read from the wrapper to choose resume or start.
        if (data.inProgress) ResumeLessonCoroutine(this@LessonRootViewModel)() else StartLessonCoroutine(this@LessonRootViewModel)()
    }

    /** Restart on the preview: the lesson's progress is reset and every exercise queued. */
    fun restartLesson(data: TelmeViaUiWrapper) = runCoroutine(showLoading = true) {
        RestartLessonCoroutine(this@LessonRootViewModel)()
    }

    /** A section tapped on a completed lesson's preview: the lesson runs from that section on. */
    fun openSection(data: TelmeViaUiWrapper, section: LessonSectionUiWrapper) = runCoroutine(showLoading = true) {
        // Only the section inside the tapped wrapper is passed on.
        StartFromSectionCoroutine(this@LessonRootViewModel, section.lessonSection.section)()
    }

    /** Close confirmed in the close dialog: the early finish is logged and the timer stopped. */
    fun onCancel() = runCoroutine { TrackLessonFinishCoroutine(this@LessonRootViewModel)() }

    /** The debug skip: every exercise screen refreshes (see LessonFragment.refresh). */
    fun onHackClick() {
        // Only emits navigateBackEvent; any refresh happens in whoever observes it.
        navigateBackEvent.value = Unit
    }

    /**
     * Holds only the static bridge. A mask of 6 (bit value 4 set) or a null speed gives NORMAL,
     * and a mask of 2 with a speed keeps that speed.
     */
    companion object {
        /** Java's call of [setExerciseAsPassed]: bit 4 of mask set means the speed was not given. */
        @JvmStatic
        fun setExerciseAsPassed(viewModel: LessonRootViewModel, text: String, scope: String, speed: PlaybackSpeed?, mask: Int) =
            viewModel.setExerciseAsPassed(text, scope, if (mask and 4 != 0 || speed == null) PlaybackSpeed.NORMAL else speed)
    }

    /** The exercise screens' refresh: the lesson's exercise progress is reset. */
    fun resetProgressForLessonExercises() = runCoroutine {
        // The receiver is the interactor property of the same name, so this call does not recurse
        // into this method.
        resetProgressForLessonExercises.resetProgressForLessonExercises(lessonId)
    }

}
