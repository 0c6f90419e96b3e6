package app.di

import app.reader.ArticleReaderViewModel
import app.reader.BookReaderViewModel
import app.reader.ReaderViewModel
import app.domain.interactors.CurrentUserProvider
import app.domain.interactors.GetDailyGoalProgressInteractor
import app.domain.interactors.InsertOrUpdateVocabularyItemInteractor
import app.domain.interactors.SaveReaderTextSizeInteractor
import app.domain.interactors.SyncReadingGoalScheduler
import app.domain.interactors.VocabularySyncTrigger
import app.domain.interactors.ReadingProgressSyncScheduler
import app.domain.interactors.UpdateDailyReadingTimeByInteractor
import app.domain.interactors.SaveReaderTtsSpeedInteractor
import app.domain.interactors.IsUserPremiumInteractor
import app.domain.interactors.ContentInteractor2
import app.domain.interactors.SaveArticleCfiInteractor
import app.domain.interactors.UpdateArticleReadingProgressInteractor
import app.domain.interactors.UserInteractor2
import app.domain.interactors.RateUsRepositoryHolder
import app.domain.interactors.CourseContentHolder
import app.domain.interactors.RateContentInteractor
import app.domain.interactors.GetChapterDetailsInteractor
import app.domain.interactors.UpdateBookLastReadChapterInteractor
import app.domain.interactors.ChapterProgressInteractor
import app.domain.interactors.ContentRepositoryHolder2
import app.domain.interactors.GetChapterPositionInteractor
import d.a.a.a.n.placeholder.UnusedMarkerA
import learn.english.lango.utils2.FlowTimer
import learn.english.lango.domain.model.ReaderContentParams

/**
 * Chooses the article or book-chapter reader view model. Both branches share the first thirteen
 * dependencies in the same order and end with the same four. Only the middle ones differ: three
 * article interactors here, five chapter ones for books.
 */
object ReaderContentUseCaseDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> ReaderViewModel {
    /**
     * A missing or wrongly typed first parameter makes the cast throw, so callers must pass
     * ReaderContentParams. Every call builds a fresh view model.
     */
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): ReaderViewModel {
        // first definition parameter, taken by position
        val params = k0.d.b.a.a.e0(
            scope, "\$receiver", parameters,
            "<name for destructuring parameter 0>", ReaderContentParams::class.java, 0
        ) as ReaderContentParams
        // This when is an expression with no else branch. It compiles only while these two
        // subtypes cover ReaderContentParams, so a new subtype needs its own branch. Lookups are
        // positional, so reordering either constructor means reordering them too.
        return when (params) {
            is ReaderContentParams.ArticleParams -> ArticleReaderViewModel(
                params,
                scope.a(s0.a.b.a::class, null, null),
                scope.a(CurrentUserProvider::class, null, null),
                scope.a(GetDailyGoalProgressInteractor::class, null, null),
                scope.a(InsertOrUpdateVocabularyItemInteractor::class, null, null),
                scope.a(SaveReaderTextSizeInteractor::class, null, null),
                scope.a(SyncReadingGoalScheduler::class, null, null),
                scope.a(VocabularySyncTrigger::class, null, null),
                scope.a(ReadingProgressSyncScheduler::class, null, null),
                scope.a(UpdateDailyReadingTimeByInteractor::class, null, null),
                scope.a(UnusedMarkerA::class, null, null),
                scope.a(SaveReaderTtsSpeedInteractor::class, null, null),
                scope.a(IsUserPremiumInteractor::class, null, null),
                scope.a(FlowTimer::class, null, null),
                scope.a(ContentInteractor2::class, null, null),
                scope.a(SaveArticleCfiInteractor::class, null, null),
                scope.a(UpdateArticleReadingProgressInteractor::class, null, null),
                scope.a(UserInteractor2::class, null, null),
                scope.a(RateUsRepositoryHolder::class, null, null),
                scope.a(CourseContentHolder::class, null, null),
                scope.a(RateContentInteractor::class, null, null)
            )

            is ReaderContentParams.ChapterParams -> BookReaderViewModel(
                params,
                scope.a(s0.a.b.a::class, null, null),
                scope.a(CurrentUserProvider::class, null, null),
                scope.a(GetDailyGoalProgressInteractor::class, null, null),
                scope.a(InsertOrUpdateVocabularyItemInteractor::class, null, null),
                scope.a(SaveReaderTextSizeInteractor::class, null, null),
                scope.a(SyncReadingGoalScheduler::class, null, null),
                scope.a(VocabularySyncTrigger::class, null, null),
                scope.a(ReadingProgressSyncScheduler::class, null, null),
                scope.a(UpdateDailyReadingTimeByInteractor::class, null, null),
                scope.a(UnusedMarkerA::class, null, null),
                scope.a(SaveReaderTtsSpeedInteractor::class, null, null),
                scope.a(IsUserPremiumInteractor::class, null, null),
                scope.a(FlowTimer::class, null, null),
                scope.a(GetChapterDetailsInteractor::class, null, null),
                scope.a(UpdateBookLastReadChapterInteractor::class, null, null),
                scope.a(ChapterProgressInteractor::class, null, null),
                scope.a(ContentRepositoryHolder2::class, null, null),
                scope.a(GetChapterPositionInteractor::class, null, null),
                scope.a(UserInteractor2::class, null, null),
                scope.a(RateUsRepositoryHolder::class, null, null),
                scope.a(CourseContentHolder::class, null, null),
                scope.a(RateContentInteractor::class, null, null),
            )
        }
    }
}
