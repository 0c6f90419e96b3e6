/*
 * Drives a book's details screen by exposing its content, numbered chapter rows, download state
 * and reader-opening events as LiveData. Chapters, content and the last-read chapter each arrive
 * as observed streams started in the constructor. Their results are stored in shared fields: the
 * chapter list, the set of ids being downloaded, and the last-read id. Rows are rebuilt from the
 * chapter list and that set whenever either changes. Clicked chapters sent into the broadcast
 * channel go through a chain of flows and end up as reader parameters.
 */
package app.book.details

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.main.core.ui.chapter.model.ChapterUiWrapper
import app.content.model.Chapter
import app.content.model.Content
import app.content.model.ContentDetails
import app.content.model.ContentType
import app.domain.interactors.ChapterBookNames
import app.domain.interactors.ChapterPositionParams
import app.domain.interactors.ContentRepositoryHolder3
import app.domain.interactors.DownloadChaptersCoroutine
import app.domain.interactors.GetBookChaptersInteractor
import app.domain.interactors.GetChapterDetailsInteractor
import app.domain.interactors.GetChapterPositionInteractor
import app.domain.interactors.GetContentByIdInteractor
import app.domain.interactors.GetContentRepositoryHolder
import app.domain.interactors.IsUserPremiumInteractor
import app.domain.interactors.ToggleBookmarkForContentInteractor
import app.domain.interactors.WorkContext
import app.analytics.toAnalyticsName as formatLabel
import app.ui.fragment.BaseViewModel
import base.utils.ConsumableSingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import learn.english.lango.domain.model.ReaderContentParams
import java.util.Collections

class BookDetailsViewModel(
    internal val bookId: Int,
    getContentByIdUpdatable: GetContentRepositoryHolder,
    internal val getContentById: GetContentByIdInteractor,
    private val getBookChapters: GetBookChaptersInteractor,
    internal val toggleBookmarkForContent: ToggleBookmarkForContentInteractor,
    internal val getChapterDetails: GetChapterDetailsInteractor,
    private val downloadChapters: WorkContext,
    private val getBookLastReadChapterUpdates: ContentRepositoryHolder3,
    private val getChapterPositionInBook: GetChapterPositionInteractor,
    private val isUserPremium: IsUserPremiumInteractor,
    internal val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Read by updateShowResumeButton; while null, the resume button stays hidden.
     */
    internal var lastReadChapterId: Int? = null
    /**
     * Latest chapters from the chapters stream, kept so rows can be rebuilt after the download set
     * changes.
     */
    internal var chaptersList: List<Chapter> = emptyList()
    /**
     * Synchronized because it is changed on Main in modifyDownloadsSetAndUpdateUi and inside the
     * chapters stream's onEach, which runs on IO.
     */
    internal val downloadingChapterIds: MutableSet<Int> = Collections.synchronizedSet(mutableSetOf<Int>())
    /**
     * Conflated, so only the newest clicked chapter is kept if clicks come faster than they are
     * handled.
     */
    private val clickedChapterChannel = ConflatedBroadcastChannel<Chapter>()

    val contentState: MutableLiveData<Content> = MutableLiveData()
    val chapters: MutableLiveData<List<ChapterUiWrapper>> = MutableLiveData()
    val showDownloadAll: MutableLiveData<Boolean> = MutableLiveData()
    val showResumeReading: MutableLiveData<Boolean> = MutableLiveData()
    internal val readerContentParams: ConsumableSingleLiveEvent<ReaderContentParams> =
        ConsumableSingleLiveEvent()

    // The fragment reads these under its own names.
    val contentLiveData get() = contentState
    val chaptersLiveData get() = chapters
    val showResumeButton get() = showResumeReading
    internal val readerParams get() = readerContentParams
    val selectedChapterChannel get() = clickedChapterChannel

    init {
        // The content LiveData follows the stored content for this book.
        contentState.subscribeTo(getContentByIdUpdatable.contentRepository.dataSource.observeContent(bookId))
        subscribeToChaptersUpdates()
        // The upstream of this stream runs on IO, and each emission is passed to
        // LastReadChapterHandler.
        getBookLastReadChapterUpdates.contentRepository.dataSource
            .observeLastReadChapter(bookId)
            .flowOn(Dispatchers.IO)
            .onEach(LastReadChapterHandler(this)::handle)
            .flowOn(Dispatchers.Main)
            .launchIn(scope)

        // Clicked chapters are turned into reader parameters off the main thread
        ReaderContentFlow(
            upstream = ChapterClickFlow(
                ChapterFilterFlow(clickedChapterChannel.asFlow(), this),
                this,
                this
            ),
            viewModel = this
        )
            .flowOn(Dispatchers.IO)
            .onEach(ChapterClickHandler(this)::handle)
            .launchIn(scope)
    }

    /**
     * Positions are 1-based, so the first chapter shows as 1. Each row's download flag is read
     * from downloadingChapterIds when the row is built.
     */
    private fun List<Chapter>.toUiModels() = this.mapIndexed { index, bookChapter ->
        ChapterUiWrapper(
            position = index + 1,
            chapter = bookChapter,
            isDownloading = downloadingChapterIds.contains(bookChapter.chapterId)
        )
    }

    /**
     * Marks the batch as downloading and redraws the rows before the IO work starts, so progress
     * shows at once.
     */
    internal suspend fun downloadChaptersByIds(chapterIds: List<Int>) {
        modifyDownloadsSetAndUpdateUi {
            addAll(chapterIds)
        }
        // If content has not loaded yet, an empty map is sent as the book names.
        val mangaName = contentState.value?.title ?: HashMap()
        val result = withContext(Dispatchers.IO) {
            DownloadChaptersCoroutine(
                interactor = downloadChapters,
                request = ChapterBookNames(
                    chapterIds = chapterIds,
                    bookNames = mangaName
                )
            )
        }
        // A false result is reported through errors as an IllegalStateException.
        if (!result) {
            errors.value = IllegalStateException()
        }
        // This clears the ids of this batch only, and runs whether or not the
        // download succeeded.
        modifyDownloadsSetAndUpdateUi {
            removeAll(chapterIds)
        }
    }

    private suspend fun handleChaptersUpdate(uiModels: List<ChapterUiWrapper>) {
        chapters.value = uiModels

        // all returns true on an empty list, so with no chapters the download-all button is
        // hidden.
        val isAllChaptersDownloaded = uiModels.all { it.chapter.isDownloaded }
        // Download-all is offered only to premium users, or when no chapter is paid.
        val showRipToEarn = isUserPremium() || uiModels.none { it.chapter.isPaid }

        showDownloadAll.value = !isAllChaptersDownloaded && showRipToEarn

        updateShowResumeButton()
    }

    /**
     * The position comes from the position interactor, and the name is the fetched content's title
     * passed through formatLabel.
     */
    internal suspend fun mapContentDetailsToReaderParams(chapter: ContentDetails) =
        ReaderContentParams.ChapterParams(
            contentId = bookId,
            chapterId = chapter.id,
            position = getChapterPositionInBook.getChapterPosition(
                ChapterPositionParams(
                    bookId = bookId,
                    chapterId = chapter.id
                )
            ),
            contentName = getContentById(bookId).title.formatLabel(),
            contentType = ContentType.Book
        )

    /**
     * Applies block to the download set and publishes the rows on Main. The rows are rebuilt from
     * chaptersList on IO between those two steps.
     */
    internal suspend fun modifyDownloadsSetAndUpdateUi(
        block: MutableSet<Int>.() -> Unit
    ) {
        withContext(Dispatchers.Main) {
            downloadingChapterIds.block()
            val uiModels = withContext(Dispatchers.IO) {
                chaptersList.toUiModels()
            }
            chapters.value = uiModels
        }
    }

    /** Retry after a failed load: the chapters are fetched again. */
    fun reload() = subscribeToChaptersUpdates()

    /**
     * Each call starts a new collection in scope; earlier collections are not cancelled here.
     */
    private fun subscribeToChaptersUpdates() {
        getBookChapters(bookId)
            .onEach { chapters ->
                this.chaptersList = chapters
                // Chapters that finished downloading are no longer in progress
                downloadingChapterIds.removeAll(chapters.filter { it.isDownloaded }
                    .map { it.chapterId })
            }
            .map {
                it.toUiModels()
            }
            .flowOn(Dispatchers.IO)
            .onEach(::handleChaptersUpdate)
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    /**
     * Sends the position as "position/total", for example "3/10". If no position is found, it
     * sends "null/null".
     */
    fun trackChapterOpenClick(chapterId: Int, source: String) = runCoroutine {
        val chapterPosition = getChapterPositionInBook.getChapterPosition(
            params = ChapterPositionParams(
                bookId = bookId,
                chapterId = chapterId
            )
        )
        // The event is sent after the position lookup finishes inside the coroutine.
        analyticsManager.trackEvent(
            eventName = "t_lib_chap_bgn_click",
            params = mapOf(
                "chapter" to "${chapterPosition?.position}/${chapterPosition?.totalChaptersCount}",
                "source" to source
            )
        )
    }

    /**
     * is_chapter is the inverse of the flag: a single-chapter click sends true.
     */
    fun trackChapterDownloadClick(isDownloadAllClick: Boolean) {
        analyticsManager.trackEvent(
            eventName = "t_lib_chap_dwnld_click",
            params = mapOf("is_chapter" to !isDownloadAllClick)
        )
    }

    // Resume is offered once a chapter was read, unless the last chapter was read almost to the end
    internal fun updateShowResumeButton() {
        // With no chapters, the button keeps its previous value.
        if (chaptersList.isEmpty()) return
        val lastChapter = chaptersList.last()
        // The result is false if either id is null. Otherwise resume shows when the last read
        // chapter is not the final one, or when the final chapter's progress is at most 0.98. For
        // example, final chapter read at 0.99 gives false, and at 0.5 gives true.
        val showResume = lastChapter.chapterId?.let {
            lastReadChapterId?.let { lastReadChapterId ->
                lastChapter.chapterId != lastReadChapterId || lastChapter.progress <= 0.98
            }
        } ?: false
        showResumeReading.value = showResume
    }
}
