/*
 * Supplies the article-specific parts of the shared reader screen. It passes most of its
 * dependencies straight to ReaderViewModel and overrides the hooks that load the article, save the
 * reading position and progress, and describe the view state. Every override keys its work on the
 * contentId from the ArticleParams given at construction, and that value is never replaced. Saving
 * a position writes through SaveArticleCfiInteractor first and then pushes the same CFI to
 * cfiPublisher.
 */
package app.reader

import app.analytics.AnalyticsManager
import app.content.model.ContentDetails
import app.domain.interactors.ContentInteractor2
import app.domain.interactors.CourseContentHolder
import app.domain.interactors.CurrentUserProvider
import app.domain.interactors.GetDailyGoalProgressInteractor
import app.domain.interactors.InsertOrUpdateVocabularyItemInteractor
import app.domain.interactors.IsUserPremiumInteractor
import app.domain.interactors.RateContentInteractor
import app.domain.interactors.RateUsRepositoryHolder
import app.domain.interactors.ReadingProgressSyncScheduler
import app.domain.interactors.SaveArticleCfiInteractor
import app.domain.interactors.SaveReaderTextSizeInteractor
import app.domain.interactors.SaveReaderTtsSpeedInteractor
import app.domain.interactors.SyncReadingGoalScheduler
import app.domain.interactors.UpdateArticleReadingProgressInteractor
import app.domain.interactors.UpdateDailyReadingTimeByInteractor
import app.domain.interactors.UserInteractor2
import app.domain.interactors.VocabularySyncTrigger
import learn.english.lango.domain.model.ContentLanguageType
import learn.english.lango.domain.model.ReaderContentParams
import learn.english.lango.presentation.reader.mapper.ParagraphsMapper
import d.a.a.a.n.reader.EpubWithData.ExtraParams
import learn.english.lango.utils2.FlowTimer

/**
 * Only contentParams and the three article interactors are kept as fields. Every other constructor
 * argument is only handed to ReaderViewModel in the super call.
 */
class ArticleReaderViewModel constructor(
    private val contentParams: ReaderContentParams.ArticleParams,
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
    private val getArticleDetails: ContentInteractor2,
    private val saveArticleCfi: SaveArticleCfiInteractor,
    private val updateArticleReadingProgress: UpdateArticleReadingProgressInteractor,
    updateAppearanceModeInteractor: UserInteractor2,
    readerWasClosedWithTimeSpent: RateUsRepositoryHolder,
    isContentRated: CourseContentHolder,
    rateContent: RateContentInteractor
) : ReaderViewModel(analyticsManager, isUserPremium, insertOrUpdateVocabularyItem,
        saveReaderTextSize, saveReaderTtsSpeed, scheduleDailyGoalSync, scheduleVocabularySync,
        scheduleReadingProgressSync, updateDailyReadingTimeBy, paragraphsMapper, timer, getUpdatableReaderConfig,
        getDailyGoalProgress, updateAppearanceModeInteractor, readerWasClosedWithTimeSpent, isContentRated,
        rateContent) {

    override fun getContentId(): Int = contentParams.contentId

    override fun getContentParams(): ReaderContentParams = contentParams

    // Fetches the article by pairing its id with the content type from the params, so the
    // ContentInteractor2 lookup is told which kind of content to return.
    override suspend fun getContentDetails(): ContentDetails {
        val params = ContentInteractor2.ContentParams(
                contentId = contentParams.contentId,
                type = contentParams.contentType
        )
        return getArticleDetails(params)
    }

    // Returns true only when the article is marked as TARGET language; any other
    // ContentLanguageType gives false.
    override fun isTargetLanguage(): Boolean =
            contentParams.articleLanguage == ContentLanguageType.TARGET

    // The save is awaited first, so if it throws, the CFI is never published and cfiPublisher only
    // receives positions whose save call returned.
    override suspend fun saveCfi(cfi: String) {
        saveArticleCfi(SaveArticleCfiInteractor.Params(
                articleId = contentParams.contentId,
                cfi = cfi
        ))
        cfiPublisher.publish(cfi)
    }

    // Passes the progress value through unchanged under the article id; no range check or rounding
    // happens here.
    override suspend fun updateReadingProgress(progress: Float) {
        updateArticleReadingProgress.updateReadingProgress(
                UpdateArticleReadingProgressInteractor.Params(
                        articleId = contentParams.contentId,
                        progress = progress
                )
        )
    }

    // Articles carry only the rating flag in their extra view state, unlike the chapter params
    // built for books.
    override fun buildViewState(showContentRating: Boolean): ExtraParams =
            ExtraParams.ArticleBookParams(showContentRating)

}
