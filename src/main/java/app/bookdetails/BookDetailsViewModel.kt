/*
 * Exposes a book's details, its chapter rows with download state and reader launch parameters to
 * the UI through LiveData fields, fed by flows collected in the view model scope. Each chapter
 * list from the repository is stored in chapters, mapped to DownloadAction rows on
 * Dispatchers.Default and published on Main. Both that list and the last-read chapter flow
 * recompute isLastChapterFinished. Ids queued for download live in downloadedChapterIds, which
 * flags their rows and stops them being opened through chapterUpdatesChannel. A chapter emitted
 * there is turned into reader parameters, and failures go to errors.
 */
package app.bookdetails

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import base.utils.ConsumableLiveData
import app.ui.fragment.BaseViewModel
import app.util.defaultTranslation as localize
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import app.content.model.Chapter
import app.content.model.Content
import app.content.model.ContentDetails
import app.content.model.ContentType
import learn.english.lango.core.interactors.ContentRepositoryHolder
import app.domain.interactors.GetBookChaptersInteractor
import app.domain.interactors.GetChapterDetailsInteractor
import app.domain.interactors.GetChapterPositionInteractor
import app.domain.interactors.GetContentByIdInteractor
import app.domain.interactors.GetContentRepositoryHolder
import app.domain.interactors.IsUserPremiumInteractor
import app.domain.interactors.ToggleBookmarkForContentInteractor
import app.domain.interactors.WorkContext
import app.domain.interactors.ChapterPositionParams
import app.domain.interactors.DownloadChaptersCoroutine
import learn.english.lango.domain.model.ReaderContentParams
import app.chapter.download.action.DownloadAction
import java.util.Collections

/**
 * View model for the book given by bookId; the bookmark, screen-load and download-all actions are
 * handed this instance.
 */
class BookDetailsViewModel internal constructor(
    internal val bookId: Int,
    getContentByIdUpdatable: GetContentRepositoryHolder,
    internal val getContentById: GetContentByIdInteractor,
    private val getBookChapters: GetBookChaptersInteractor,
    internal val toggleBookmarkForContent: ToggleBookmarkForContentInteractor,
    private val getChapterDetails: GetChapterDetailsInteractor,
    private val downloadChapters: WorkContext,
    private val getBookLastReadChapterUpdates: ContentRepositoryHolder,
    private val getChapterPositionInBook: GetChapterPositionInteractor,
    private val isUserPremium: IsUserPremiumInteractor,
    internal val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Id of the last-read chapter, or null when the repository reports none.
     */
    internal var currentChapterId: Int? = null
    /**
     * The list is replaced whole from a Default-dispatcher step and read on Main, so only the
     * reference changes and it is volatile.
     */
    @Volatile
    internal var chapters: List<Chapter> = emptyList()
    /**
     * Synchronized because it is changed on Main and read while rows are built on Default. Ids
     * leave it when a chapter update reports them downloaded, or all at once at the end of
     * downloadChaptersByIds.
     */
    internal val downloadedChapterIds: MutableSet<Int> = Collections.synchronizedSet(mutableSetOf())

    /**
     * The one extra buffer slot lets an emit complete without suspending while the collector below
     * is still busy with the previous chapter.
     */
    val chapterUpdatesChannel = MutableSharedFlow<Chapter>(extraBufferCapacity = 1)

    val contentDetailsLiveData = MutableLiveData<Content>()

    val chaptersUiModels = MutableLiveData<List<DownloadAction>>()

    val isLastChapterFinished = MutableLiveData<Boolean>()

    val readerParamsChannel = ConsumableLiveData<ReaderContentParams>()

    init {
        subscribeToFlow(
            contentDetailsLiveData,
            getContentByIdUpdatable.contentRepository.dataSource.observeContent(bookId)
        )
        subscribeToChaptersUpdates()
        // flowOn only affects the steps above it, so the repository flow runs on Default while the
        // onEach that writes LiveData runs on Main.
        getBookLastReadChapterUpdates.contentRepository.dataSource.observeLastReadChapter(bookId)
            .flowOn(Dispatchers.Default)
            .onEach { lastReadChapter ->
                currentChapterId = lastReadChapter?.chapterId
                updateLastChapterFinished()
            }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)

        // Chapters requested for opening are turned into reader parameters
        chapterUpdatesChannel
            .filter { chapter -> !downloadedChapterIds.contains(chapter.chapterId) }
            .map { chapter ->
                try {
                    // Loads the chapter's details, then its position and book title, all on
                    // Default.
                    mapContentDetailsToReaderParams(
                        getChapterDetails.getChapterDetails(GetChapterDetailsInteractor.Params(chapter.chapterId))
                    )
                } catch (e: CancellationException) {
                    // Rethrown so cancelling the scope stops the flow instead of being shown as an
                    // error.
                    throw e
                } catch (e: Exception) {
                    // postValue is used because this step runs on Default. The null result is
                    // skipped in onEach, so no reader is opened.
                    errors.postValue(e)
                    null
                }
            }
            .flowOn(Dispatchers.Default)
            .onEach { params -> if (params != null) readerParamsChannel.value = params }
            .launchIn(scope)
    }

    /**
     * Marks the ids in the rows before enqueueing. Afterwards it clears the whole set, not only
     * these ids, whether or not enqueueing succeeded.
     */
    suspend fun downloadChaptersByIds(ids: List<Int>) {
        modifyDownloadsSetAndUpdateUi { it.addAll(ids) }
        val book = contentDetailsLiveData.value
        // If book details have not loaded yet, an empty map of names is sent.
        val names = book?.title ?: hashMapOf()
        val params = WorkContext.ChapterBookNames(ids, names)
        val enqueued = DownloadChaptersCoroutine(downloadChapters, params)
        if (!enqueued) {
            errors.value = IllegalStateException()
        }
        modifyDownloadsSetAndUpdateUi { it.clear() }
    }

    fun subscribeToChaptersUpdates() {
        getBookChapters.observeChapters(bookId)
            .onEach {
                chapters = it
                // Chapters that now report isDownloaded no longer need their queued mark.
                downloadedChapterIds
                    .removeAll(it.filter { ch -> ch.isDownloaded }.map { ch -> ch.chapterId })
            }
            .map { mapChaptersToUiModels(it) }
            .flowOn(Dispatchers.Default)
            .onEach {
                chaptersUiModels.value = it
                updateLastChapterFinished()
            }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    private suspend fun mapChaptersToUiModels(chaptersList: List<Chapter>): List<DownloadAction> {
        val isPremium = isUserPremium()

        val uiModels = mutableListOf<DownloadAction>()

        // With three chapters, one paid, and a non-premium user, only the three chapter rows are
        // built. A premium user gets four rows, with the download-all row first.
        if (isPremium || chaptersList.none { it.isPaid })
            // The flag is true for an empty list, since all() holds when there are no elements.
            uiModels.add(DownloadAction.DownloadAllAction(chaptersList.all { it.isDownloaded }))
        // Chapter rows are numbered from 1 in list order.
        chaptersList.forEachIndexed { index, chapter ->
            uiModels.add(DownloadAction.ChapterDownloadAction(
                index + 1, chapter, downloadedChapterIds.contains(chapter.chapterId)
            ))
        }
        return uiModels
    }

    private suspend fun mapContentDetailsToReaderParams(
        chapter: ContentDetails
    ): ReaderContentParams.ChapterParams {
        val id = chapter.id
        val chapterPosition = getChapterPositionInBook(
            ChapterPositionParams(bookId, id)
        )
        val details = getContentById(bookId)
        val title = details.title.localize()
        return ReaderContentParams.ChapterParams(
            bookId,
            id,
            chapterPosition,
            title,
            ContentType.Book
        )
    }

    /**
     * The set is changed first on Main so the rows rebuilt on Default see the change; the result
     * is then assigned back on Main.
     */
    private suspend fun modifyDownloadsSetAndUpdateUi(modifyAction: (MutableSet<Int>) -> Unit) {
        withContext(Dispatchers.Main) {
            modifyAction(downloadedChapterIds)
            val uiModels = withContext(Dispatchers.Default) {
                mapChaptersToUiModels(chapters)
            }
            chaptersUiModels.value = uiModels
        }
    }

    private fun updateLastChapterFinished() {
        // With no chapters loaded, the previous value is kept.
        if (chapters.isEmpty())
            return

        val last = chapters.last()
        // True only when a last-read chapter exists and either it is not the final chapter or the
        // final chapter's progress is at most 0.98. For a final chapter id 7 at progress 0.99, a
        // current id of 7 gives false and 5 gives true.
        isLastChapterFinished.value =
            currentChapterId?.let { last.chapterId != it || last.progress <= 0.98 } == true
    }

    fun trackChapterOpenClick(idContent: Int, clickedElementName: String) = runCoroutine {
        val chapterPosition = getChapterPositionInBook(
            ChapterPositionParams(bookId, idContent)
        )
        // The chapter value reads like "3/12": the position, then the total chapter count.
        analyticsManager.logEvent(
            EVENT_NAME_CLICK_OPEN_CHAPTER,
            mapOf(
                "chapter" to "${chapterPosition.position}/${chapterPosition.totalChaptersCount}",
                "source" to clickedElementName
            )
        )
    }

    fun trackChapterDownloadClick(isScheduled: Boolean) {
        // is_chapter is sent as the inverse of isScheduled.
        analyticsManager.logEvent(EVENT_NAME_CLICK_DOWNLOAD_CHAPTER, mapOf("is_chapter" to !isScheduled))
    }

    fun trackScreenLoad() = runCoroutine { TrackScreenLoadAction(this@BookDetailsViewModel)() }

    fun toggleBookmark() = runCoroutine { ToggleBookmarkAction(this@BookDetailsViewModel)() }

    /** The "download all" row: every chapter not yet on the device, in the background work. */
    fun downloadAllChapters() = runCoroutine { DownloadAllChaptersTask(this@BookDetailsViewModel).run() }

    /**
     * Event names sent by the two tracking methods.
     */
    companion object {
        private const val EVENT_NAME_CLICK_OPEN_CHAPTER = "t_lib_chap_bgn_click"
        private const val EVENT_NAME_CLICK_DOWNLOAD_CHAPTER = "t_lib_chap_dwnld_click"
    }
}
