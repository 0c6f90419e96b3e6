/*
 * Drives the shared reader for one chapter of a book by plugging chapter lookups, last-read
 * tracking and chapter progress into the ReaderViewModel hooks. The chapter being shown lives in a
 * mutable contentParams, and its pageNumber serves as the chapter id everywhere. loadNextChapter
 * is the only place that replaces it. It asks for the next chapter id, resolves that chapter's
 * position in the book, swaps the params and calls reloadContent. After that, getContentId,
 * getContentDetails, saveCfi and buildViewState all act on the new chapter.
 */
package app.reader

import app.analytics.AnalyticsManager
import kotlinx.coroutines.Dispatchers
import app.content.model.BooksLastReadChapter
import app.content.model.ContentDetails
import app.domain.interactors.ChapterProgressInteractor
import app.domain.interactors.ChapterProgressParams
import app.domain.interactors.ContentRepositoryHolder2
import app.domain.interactors.CourseContentHolder
import app.domain.interactors.CurrentUserProvider
import app.domain.interactors.GetChapterDetailsInteractor
import app.domain.interactors.GetChapterPositionInteractor
import app.domain.interactors.GetDailyGoalProgressInteractor
import app.domain.interactors.InsertOrUpdateVocabularyItemInteractor
import app.domain.interactors.IsUserPremiumInteractor
import app.domain.interactors.RateContentInteractor
import app.domain.interactors.RateUsRepositoryHolder
import app.domain.interactors.ReadingProgressSyncScheduler
import app.domain.interactors.SaveReaderTextSizeInteractor
import app.domain.interactors.SaveReaderTtsSpeedInteractor
import app.domain.interactors.SyncReadingGoalScheduler
import app.domain.interactors.UpdateBookLastReadChapterInteractor
import app.domain.interactors.UpdateDailyReadingTimeByInteractor
import app.domain.interactors.UserInteractor2
import app.domain.interactors.VocabularySyncTrigger
import learn.english.lango.domain.model.ReaderContentParams
import learn.english.lango.presentation.reader.mapper.ParagraphsMapper
import d.a.a.a.n.reader.EpubWithData.ExtraParams
import learn.english.lango.utils2.FlowTimer
import learn.english.lango.utils.exceptions.ContentNotExistException

/**
 * contentParams is a var because loadNextChapter replaces it with the next chapter's params; the
 * book id stays the same across that swap.
 */
class BookReaderViewModel constructor(
    private var contentParams: ReaderContentParams.ChapterParams,
    analyticsManager: AnalyticsManager,
    getUpdatableReaderConfig: CurrentUserProvider,
    getDailyGoalProgress: GetDailyGoalProgressInteractor,
    insertOrUpdateVocabularyItem: InsertOrUpdateVocabularyItemInteractor,
    saveReaderTextSize: SaveReaderTextSizeInteractor,
    scheduleDailyGoalSync: SyncReadingGoalScheduler,
    scheduleVocabularySync: VocabularySyncTrigger,
    scheduleReadingProgressSync: ReadingProgressSyncScheduler,
    updateDailyReadingTimeBy: UpdateDailyReadingTimeByInteractor,
    paragraphsMapper: ParagraphsMapper,
    saveReaderTtsSpeed: SaveReaderTtsSpeedInteractor,
    isUserPremium: IsUserPremiumInteractor,
    timer: FlowTimer,
    private val getChapterDetails: GetChapterDetailsInteractor,
    private val updateBookLastReadChapter: UpdateBookLastReadChapterInteractor,
    private val updateChapterReadingProgress: ChapterProgressInteractor,
    private val getNextChapterIdInteractor: ContentRepositoryHolder2,
    private val getChapterPositionInBookInteractor: GetChapterPositionInteractor,
    updateAppearanceModeInteractor: UserInteractor2,
    readerWasClosedWithTimeSpent: RateUsRepositoryHolder,
    isContentRated: CourseContentHolder,
    rateContent: RateContentInteractor,
) : ReaderViewModel(analyticsManager, isUserPremium, insertOrUpdateVocabularyItem, saveReaderTextSize,
        saveReaderTtsSpeed, scheduleDailyGoalSync, scheduleVocabularySync, scheduleReadingProgressSync,
        updateDailyReadingTimeBy, paragraphsMapper, timer, getUpdatableReaderConfig,
        getDailyGoalProgress, updateAppearanceModeInteractor, readerWasClosedWithTimeSpent, isContentRated,
        rateContent) {

    override fun getContentId(): Int = contentParams.contentId

    override fun getContentParams(): ReaderContentParams = contentParams

    // The first request leaves includeLocked false. Only a ContentNotExistException triggers the
    // second request, and if that one fails too, its exception reaches the caller. Other exception
    // types from the first call are not caught.
    override suspend fun getContentDetails(): ContentDetails =
        try {
            getChapterDetails(
                    GetChapterDetailsInteractor.Params(
                            chapterId = contentParams.pageNumber,
                            includeLocked = false
                    )
            )
        } catch (e: ContentNotExistException) {
            // Retry with the flag set once the chapter turns out to be missing
            getChapterDetails(
                    GetChapterDetailsInteractor.Params(
                            chapterId = contentParams.pageNumber,
                            includeLocked = true
                    )
            )
        }

    // Chapters are always treated as target-language content, with no check on the params.
    override fun isTargetLanguage(): Boolean = true

    // Here the CFI is published before the last-read record is written, so subscribers see it even
    // if the update then throws.
    override suspend fun saveCfi(cfi: String) {
        cfiPublisher.publish(cfi)
        // The record pairs the book id with the current chapter id, which ties the CFI to a
        // specific chapter of the book.
        updateBookLastReadChapter.updateLastReadChapter(
                BooksLastReadChapter(
                        bookId = contentParams.contentId,
                        chapterId = contentParams.pageNumber,
                        cfi = cfi
                )
        )
    }

    // Progress is stored per chapter, keyed on pageNumber, not per book.
    override suspend fun updateReadingProgress(progress: Float) {
        updateChapterReadingProgress.updateReadingProgress(
                ChapterProgressParams(
                        chapterId = contentParams.pageNumber,
                        progress = progress
                )
        )

    }

    override fun loadNextChapter() {
        // The work is launched through runCoroutine on Dispatchers.Default.
        runCoroutine(Dispatchers.Default) {
            // No next chapter means there is nothing to load
            val nextChapterId = getNextChapterIdInteractor(
                pageRange = ContentRepositoryHolder2.PageRange(
                    contentId = contentParams.contentId,
                    id = contentParams.pageNumber
                )
            ) ?: return@runCoroutine
            // chapter_order is logged one-based for the chapter being left, so position 0 is
            // reported as 1. The event is sent only after a next chapter id was found.
            analyticsManager.logEvent("fr_reader_next_chapt_click", mapOf(
                    "book_title" to contentParams.title3,
                    "chapter_order" to (contentParams.chapterPosition.position + 1)
            ))
            val contentId = contentParams.contentId
            // The position is looked up for the next chapter rather than copied from the old
            // params, because the new ChapterParams needs that chapter's own place in the book.
            val chapterPosition = getChapterPositionInBookInteractor(
                    GetChapterPositionInteractor.Params(
                            bookId = contentId,
                            chapterId = nextChapterId
                    )
            )
            // Only the chapter id and position change; contentId, title3 and bookInfo carry over
            // from the chapter being left.
            contentParams = ReaderContentParams.ChapterParams(
                    contentId,
                    nextChapterId,
                    chapterPosition,
                    contentParams.title3,
                    contentParams.bookInfo
            )
            // Called only after contentParams is swapped, so the reload reads the next chapter
            // rather than the current one.
            reloadContent()
        }
    }

    // currentPageNumber is the position plus one, so position 2 shows 3. shouldShowNextChapter is
    // false only when position equals totalChaptersCount, so with position 2 of 10 it is true.
    override fun buildViewState(showContentRating: Boolean): ExtraParams =
        ExtraParams.ExtraBookParams(
                shouldShowNextChapter = contentParams.chapterPosition.position != contentParams.chapterPosition.totalChaptersCount,
                subtitle = contentParams.title,
                currentPageNumber = contentParams.chapterPosition.position + 1,
                showContentRating = showContentRating
        )

}
