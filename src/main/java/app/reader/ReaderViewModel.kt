/*
 * Drives an EPUB reader screen: it loads a piece of content, exposes it and the reader settings
 * through LiveData, and turns taps from the page into popup events on a StateFlow. Subclasses
 * supply the content through getContentDetails, getContentParams and the progress-saving hooks;
 * this class calls them during loading and when the page reports that it has closed. Loading fills
 * the paragraph and word maps, and the click handlers later look taps up in those maps. A
 * FlowTimer runs from load until onCleared, which reports the session, saves the time spent and
 * schedules the syncs.
 */
package app.reader

import android.graphics.RectF

import androidx.lifecycle.MutableLiveData

import app.domain.interactors.InsertOrUpdateVocabularyItemInteractor
import app.domain.interactors.SaveReaderTextSizeInteractor
import app.domain.interactors.SaveReaderTtsSpeedInteractor
import app.domain.interactors.SyncReadingGoalScheduler
import app.domain.interactors.ReadingProgressSyncScheduler
import app.domain.interactors.CurrentUserProvider
import app.domain.interactors.IsUserPremiumInteractor
import app.domain.interactors.VocabularySyncTrigger
import app.domain.interactors.UpdateAppearanceModeInteractor
import app.domain.interactors.RateContentInteractor
import app.domain.interactors.UpdateDailyReadingTimeByInteractor
import app.domain.interactors.RateUsRepositoryHolder
import app.domain.interactors.CourseContentHolder
import app.domain.interactors.GetDailyGoalProgressInteractor
import app.content.model.WordWithFormsAndStatus
import app.domain.model.LearningStatus
import app.domain.model.getActionAnalyticsTitle
import app.content.model.ReaderConfig
import app.content.model.DailyGoal
import app.content.model.PlaybackSpeed
import app.content.model.TranslationParagraph
import app.content.model.ContentDetails
import app.reader.epub.WordPopupListener
import app.reader.mapper.ParagraphsMapper
import d.a.a.a.n.reader.EpubWithData
import d.a.a.a.n.reader.OpenState
import d.a.a.a.n.reader.PopupEvent
import d.a.a.a.n.reader.SelectedParagraph
import learn.english.lango.utils2.FlowTimer
import app.analytics.AnalyticsManager
import app.util.formatDuration
import base.utils.ConsumableLiveData
import base.utils.UiState
import app.ui.fragment.BaseViewModel
import learn.english.lango.domain.model.AppearanceMode
import learn.english.lango.domain.model.ReaderContentParams
import app.content.model.ContentType
import learn.english.lango.utils.exceptions.ContentLoadingException
import learn.english.lango.utils.widgets.ReaderSettingsView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

import org.threeten.bp.Duration

import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil

abstract class ReaderViewModel(
    val analyticsManager: AnalyticsManager,
    private val isUserPremium: IsUserPremiumInteractor,
    internal val insertOrUpdateVocabularyItem: InsertOrUpdateVocabularyItemInteractor,
    private val saveReaderTextSize: SaveReaderTextSizeInteractor,
    private val saveReaderTtsSpeed: SaveReaderTtsSpeedInteractor,
    private val scheduleDailyGoalSync: SyncReadingGoalScheduler,
    private val scheduleVocabularySync: VocabularySyncTrigger,
    private val scheduleReadingProgressSync: ReadingProgressSyncScheduler,
    private val updateDailyReadingTimeBy: UpdateDailyReadingTimeByInteractor,
    private val paragraphsMapper: ParagraphsMapper,
    protected val timer: FlowTimer,
    getUpdatableReaderConfig: CurrentUserProvider,
    getDailyGoalProgress: GetDailyGoalProgressInteractor,
    private val updateAppearanceModeInteractor: UpdateAppearanceModeInteractor,
    private val readerWasClosedWithTimeSpent: RateUsRepositoryHolder,
    private val isContentRated: CourseContentHolder,
    private val rateContent: RateContentInteractor
) : BaseViewModel(), WordPopupListener,
    ReaderSettingsView.ActionsListener {
    /**
     * Set to Loading while content loads and to Empty on a content-loading error; hidePopup resets
     * it to Success.
     */
    val uiState = ConsumableLiveData<UiState<Unit>>()
    val readerConfig = MutableLiveData<ReaderConfig>()
    val cfi = MutableLiveData<String>()
    val showAds = MutableLiveData<Boolean>()
    val contentState = MutableLiveData<EpubWithData>()
    val dailyGoal = MutableLiveData<DailyGoal>()
    val openState = MutableLiveData<OpenState>()

    /**
     * Filled on the main thread by loadContentDetails and read by onSentenceClick, so a tap that
     * arrives before loading finishes finds nothing.
     */
    private var paragraphsById: MutableMap<String, TranslationParagraph> = mutableMapOf()
    /**
     * Keyed by the word's own id; the same map object is handed to EpubWithData, so the page and
     * the popups resolve ids against one map.
     */
    internal val wordsById: MutableMap<Int, WordWithFormsAndStatus> = mutableMapOf()
    var lastWordRect = RectF()

    var isPlaying: Boolean = false

    /**
     * Starts as null, meaning no popup has been requested yet; every tap and dismissal replaces
     * the current value.
     */
    val popupEvents = MutableStateFlow<PopupEvent?>(null)

    /**
     * Session counters for taps and words to learn, reported once when the screen closes.
     */
    private var wordsClicks: Int = 0
    private var paraClicks: Int = 0
    private var wordsToLearn: Int = 0

    /**
     * The steps depend on subclass hooks, because loadContentDetails calls getContentDetails and
     * the other abstract members as soon as this class is built.
     */
    init {
        subscribeToFlow(readerConfig,
            getUpdatableReaderConfig.userRepository.databaseDataSource.observeReaderConfig())

        subscribeToFlow(dailyGoal, getDailyGoalProgress())
        runCoroutine {
            showAds.value = !isUserPremium()
        }
        loadContentDetails()
    }

    fun toggleOpenState() {
        // With no value yet the panel counts as closed, so the first toggle opens it: null gives
        // true, an open state gives false.
        val isOpen = openState.value?.let { !it.open } ?: true
        openState.value = OpenState(isOpen, animateChange = true)
    }

    fun trackSentencePopupAction(action: String) = runCoroutine(Dispatchers.Default) {
        analyticsManager.run {
            logEvent("fr_reader_para_pp_click",
                mapOf("action" to action))
        }
    }

    /**
     * An id missing from wordsById is ignored entirely, so no popup, counter change or analytics
     * event follows.
     */
    override fun onWordClick(wordRect: RectF, wordId: Int) {
        runCoroutine(Dispatchers.Main) {
            val word = wordsById[wordId]
            if (word != null) {
                lastWordRect = wordRect
                popupEvents.value = PopupEvent.WordTapped(word, wordRect)
                wordsClicks++

                analyticsManager.run {
                    val status = word.status?.getActionAnalyticsTitle()
                    val title = word.getWord()

                    logEvent("fr_reader_word_click",
                        mapOf("status" to status,
                            "title" to title))
                }
            }
        }
    }

    override fun onDarkModeChanged(isChecked: Boolean) {
        val mode = if (isChecked) AppearanceMode.DARK else AppearanceMode.LIGHT
        updateAppearanceModeInteractor.userRepository.dataSource.setAppearanceMode(mode)

        analyticsManager.run {
            logEvent("fr_reader_sets_theme_click",
                mapOf("theme" to mode.getAnalyticsName()))
        }
    }

    override fun hidePopup() {
        uiState.value = UiState.Success(Unit)
    }

    override fun onTtsSpeedChanged(ttsSpeed: PlaybackSpeed) {
        runCoroutine {
            saveReaderTtsSpeed(ttsSpeed)

            analyticsManager.run {
                logEvent("fr_reader_sets_speed_click",
                    mapOf("speed" to ttsSpeed.getReadableValue()))
            }
        }
    }

    override fun onNextChapterClicked() {
        runCoroutine {
            popupEvents.value = PopupEvent.DismissedEvent()
        }
    }

    /**
     * The tap is counted and logged before the lookup, so it still counts when the paragraph id is
     * unknown.
     */
    override fun onSentenceClick(imageRect: RectF, paragraphId: String, paragraphText: String) {
        runCoroutine(Dispatchers.Main) {
            paraClicks++
            analyticsManager.logEvent("fr_reader_para_click")

            val paragraph = paragraphsById[paragraphId]
            if (paragraph != null) {
                popupEvents.value = PopupEvent.SentenceTapped(
                    SelectedParagraph(paragraph, paragraphText), imageRect)
            }
        }
    }

    override fun onTextSizeChanged(size: Int) {
        runCoroutine {
            saveReaderTextSize(size)

            analyticsManager.run {
                logEvent("fr_reader_sets_font_click",
                    mapOf("font_size" to size))
            }
        }
    }

    override fun onContentRated(value: Boolean) {
        // The analytics event reports the rating as 1 or 0, while the interactor receives the
        // Boolean itself.
        val mark = if (value) 1 else 0

        analyticsManager.run {
            val type = contentTypeName()
            val title = getContentParams().title
            logEvent("fr_reader_rate_click",
                mapOf("value" to mark,
                    "content_type" to type,
                    "title" to title))
        }

        runCoroutine {
            rateContent.invoke(RateContentInteractor.RateContentParams(
                getContentId(), value))
        }
    }

    /**
     * The position is saved before the progress, and both run in one coroutine, in that order.
     */
    override fun onBookClosed(cfi: String, progress: Float) {
        runCoroutine {
            saveCfi(cfi)
            updateReadingProgress(progress)
        }
    }

    protected abstract suspend fun updateReadingProgress(progress: Float)

    protected abstract suspend fun saveCfi(cfi: String)

    override fun onAudioReadingFinished() {
        runCoroutine {
            popupEvents.emit(PopupEvent.ToggleEvent(false))
        }
    }

    protected abstract fun getContentParams(): ReaderContentParams

    protected abstract fun getContentId(): Int
    protected abstract fun isTargetLanguage(): Boolean
    protected open fun loadNextChapter() {}

    override fun onCleared() {
        val title = getContentParams().title
        val timeSpent = timer.elapsedTime.formatDuration()
        val contentType = contentTypeName()
        // 20-second bucket the reading time falls into, e.g. "(20-40]"
        val timeRange =
            (ceil(timer.elapsedTime / 1000 / 20f) * 20).toInt().run { "(${this - 20}-$this]" }

        analyticsManager.run {
            logEvent("fr_reader_scr_close",
                mapOf("title" to title,
                    "time_spent" to timeSpent,
                    "content_type" to contentType,
                    "time_spent_range" to timeRange,
                    "words_clicks" to wordsClicks,
                    "para_clicks" to paraClicks,
                    "words_to_learn" to wordsToLearn))
        }

        // The same elapsed time is stored as a Duration for later use, separately from the
        // formatted analytics string.
        val duration = Duration.ofMillis(timer.elapsedTime)
        readerWasClosedWithTimeSpent
            .saveTimeSpent(duration)

        scheduleDailyGoalSync.scheduleDailySync()
        scheduleReadingProgressSync.schedule()

        scheduleVocabularySync.enqueueVocabularySync()

        // Everything above reads subclass state and the timer, so it runs before the base class
        // clears up.
        super.onCleared()
    }

    /**
     * Content-loading failures become an empty state; postValue is used because the error may be
     * raised off the main thread.
     */
    override fun handleError(coroutineContext: CoroutineContext, throwable: Throwable) {
        when (throwable) {
            is ContentLoadingException -> uiState.postValue(UiState.Empty)
            else -> super.handleError(coroutineContext, throwable)
        }
    }

    protected abstract suspend fun getContentDetails(): ContentDetails

    protected abstract fun buildViewState(showAds: Boolean): EpubWithData.ExtraParams

    /**
     * For articles the params must be ArticleParams, or the cast throws; books and quotes map to
     * fixed names.
     */
    protected fun contentTypeName(): String {
        val params = getContentParams()
        return when (params.getContentType()) {
            ContentType.Book -> "book"
            ContentType.Article -> (params as ReaderContentParams.ArticleParams).articleType.getAnalyticsName()
            ContentType.Quotes -> "quotes"
        }
    }

    /**
     * Shows Loading, fetches details on a background thread, fills the lookup maps on the main
     * thread, publishes the start position and the EPUB data, then starts the timer and marks
     * progress.
     */
    protected fun loadContentDetails() = runCoroutine(Dispatchers.Default) {
        withContext(Dispatchers.Main) {
            uiState.value = UiState.Loading
        }

        val details = getContentDetails()
        withContext(Dispatchers.Main) {
            // Only the main thread writes the maps that the click handlers read.
            details.paragraphs.map { paragraphsById[it.paragraphId] = it }
            details.words.map { wordsById[it.wordWithForms.word.id] = it }
        }
        // A separate, freshly built map for EpubWithData, while wordsById itself is passed along.
        val paragraphs = details.paragraphs.map { it.paragraphId to it }.toMap()

        withContext(Dispatchers.Main) {
            cfi.value = details.cfi

            // The rating is read on the IO dispatcher, and the rating prompt is built only when
            // the content has not yet been rated.
            val isRated = withContext(Dispatchers.IO) {
                isContentRated(getContentId())
            }

            contentState.value = EpubWithData(
                details.path, wordsById, paragraphs, buildViewState(!isRated))
        }

        timer.startTimer(scope)
        // Daily reading time only grows for content in the target language; each tick passes
        // milliseconds, which are turned into whole seconds.
        if (isTargetLanguage()) {
            timer.onTick = {
                updateDailyReadingTimeBy(it / 1000)
            }
        }

        // Opening the content records a small non-zero progress at once, then schedules a sync so
        // it is uploaded.
        updateReadingProgress(0.1f)
        scheduleReadingProgressSync.schedule()

        analyticsManager.run {
            val params = getContentParams()
            val contentType = contentTypeName()
            val eventData = mutableMapOf("content_type" to contentType,
                "title" to params.title)
            if (params is ReaderContentParams.ChapterParams) {
                // Chapters add their place as "page/total", for example "3/12".
                eventData["chapter"] =
                    "${params.chapterPosition.pageNumber}/${params.chapterPosition.total}"
            }

            logEvent("fr_reader_scr_load", eventData)
        }
    }

    /**
     * Also clears the playing flag that isSpeaking and isAudioPlaying read, then tells the popup
     * to switch audio off.
     */
    fun stopAudio() {
        isPlaying = false

        analyticsManager.logEvent("fr_reader_audio_stop_click")
        popupEvents.value = PopupEvent.ToggleEvent(false)
    }

    // The names the reader screen, its listeners and the subclasses call these by.
    val isSpeaking: Boolean get() = isPlaying
    /**
     * Reads and writes go straight through to isPlaying.
     */
    var isAudioPlaying: Boolean by this::isPlaying
    val readingTimer: FlowTimer get() = timer
    val lastReadCfi: MutableLiveData<String> get() = cfi
    val epubData: MutableLiveData<EpubWithData> get() = contentState
    val settingsState: MutableLiveData<OpenState> get() = openState
    val showBannerAd: MutableLiveData<Boolean> get() = showAds
    val analytics: AnalyticsManager get() = analyticsManager
    /**
     * Writes go to wordsToLearn, which onCleared reports as words_to_learn.
     */
    var learningCount: Int by this::wordsToLearn

    fun stopSpeaking() = stopAudio()
    fun onSettingsClicked() = toggleOpenState()
    fun showSettings() = toggleOpenState()
    /**
     * Unlike the toggle, this always closes the panel, whatever its current state.
     */
    fun hideSettings() {
        openState.value = OpenState(false, animateChange = true)
    }
    /**
     * Runs the full load again, including the Loading state, a fresh timer start and a new load
     * event.
     */
    fun retry() = loadContentDetails()
    fun track(action: String) = trackSentencePopupAction(action)
    protected fun reloadContent() = loadContentDetails()

    /**
     * The change runs in a coroutine and receives this view model as its first argument.
     */
    fun changeWordStatus(word: WordWithFormsAndStatus, status: LearningStatus) = runCoroutine {
        selectedWordStatusChanged(this@ReaderViewModel, word, status)
    }

    /** Forgets the tapped word's place once the popups are dismissed. */
    fun clearSelection() {
        lastWordRect = RectF()
    }

    /** A reading position saved by a subclass is handed on to the screen. */
    protected val cfiPublisher = CfiPublisher()

    protected inner class CfiPublisher {
        // postValue lets a subclass publish a position from a background coroutine.
        fun publish(cfi: String) = this@ReaderViewModel.cfi.postValue(cfi)
    }

    // WordPopupListener, as the reader page's bridge calls it.
    override fun showPopup(wordRectF: RectF, statusId: Int) = onWordClick(wordRectF, statusId)

    /**
     * The current popup is dismissed before the next chapter is requested; the default
     * loadNextChapter does nothing.
     */
    override fun clearPopup() {
        onNextChapterClicked()
        loadNextChapter()
    }

    override fun showSentence(imageRectF: RectF, paragraphText: String, translatedText: String) =
        onSentenceClick(imageRectF, paragraphText, translatedText)

    /**
     * The page's highlight flag is reported as a content rating.
     */
    override fun setHighlighted(isHighlighted: Boolean) = onContentRated(isHighlighted)

    /** The page sets its text size itself (setConfig); nothing is kept here. */
    override fun setTextSize(cssSelector: String, fontSizePercent: Float) = Unit

    /**
     * Stops playback and then emits a ToggleEvent that switches audio off, like the end of audio
     * reading.
     */
    override fun dismiss() {
        isPlaying = false
        onAudioReadingFinished()
    }

    /**
     * The page's progress report goes through onBookClosed, so the position and the progress are
     * saved in that order.
     */
    override fun saveReadingProgress(cfi: String, progress: Float) = onBookClosed(cfi, progress)
}
