package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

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
import learn.english.lango.utils2.FlowTimer
import learn.english.lango.domain.model.ReaderContentParams

/**
 * Chooses the article or book-chapter reader view model. Both branches share the first thirteen
 * dependencies in the same order and end with the same four. Only the middle ones differ: three
 * article interactors here, five chapter ones for books.
 */
object ReaderContentUseCaseDefinition : (Scope, ParametersHolder) -> ReaderViewModel {
    /**
     * A missing or wrongly typed first parameter makes the cast throw, so callers must pass
     * ReaderContentParams. Every call builds a fresh view model.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReaderViewModel {
        // first definition parameter, taken by position
        val params = parameterAt(
            scope, "\$receiver", parameters,
            "<name for destructuring parameter 0>", ReaderContentParams::class.java, 0
        ) as ReaderContentParams
        // This when is an expression with no else branch. It compiles only while these two
        // subtypes cover ReaderContentParams, so a new subtype needs its own branch. Lookups are
        // positional, so reordering either constructor means reordering them too.
        return when (params) {
            is ReaderContentParams.ArticleParams -> ArticleReaderViewModel(
                params,
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )

            is ReaderContentParams.ChapterParams -> BookReaderViewModel(
                params,
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
            )
        }
    }

    /**
     * The definition parameter at [index] when it is a [type]; [name] and [receiver] tell which one
     * was wanted if it is not.
     */
    private fun parameterAt(
        scope: Scope, receiver: String, parameters: ParametersHolder, name: String, type: Class<*>, index: Int
    ): Any = parameters.values.getOrNull(index)?.takeIf { type.isInstance(it) }
        ?: error("$receiver in $scope: $name must be a ${type.simpleName}")
}
