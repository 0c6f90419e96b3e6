package app.reader

import app.content.model.ContentDetails
import app.content.model.WordWithFormsAndStatus
import app.ads.AdPlacement
import app.data.repository.UserRepository
import app.domain.interactors.GetChapterDetailsInteractor
import app.domain.interactors.GetChapterPositionInteractor
import app.domain.interactors.ReadingProgressSyncScheduler
import d.a.a.a.n.reader.HighlightType
import learn.english.lango.domain.model.ChapterPosition
import learn.english.lango.domain.model.ContentLanguageType
import learn.english.lango.domain.model.ReaderContentParams

// The reader's classes call these members in the forms below.

fun WordWithFormsAndStatus.getId(): Int = id

fun WordWithFormsAndStatus.getWord(): String = word

fun WordWithFormsAndStatus.getMappedStatus(): HighlightType = mappedStatus

fun HighlightType.getHighlightCssClassName(): String = highlightCssClassName

fun ReaderContentParams.getContentType() = contentType

val ReaderContentParams.ArticleParams.articleLanguage: ContentLanguageType get() = articleLanguageType

val ReaderContentParams.ArticleParams.articleType: ContentLanguageType get() = articleLanguageType

fun ContentLanguageType.getAnalyticsName(): String = analyticsName

val ReaderContentParams.ChapterParams.title3: String get() = title

val ReaderContentParams.ChapterParams.bookInfo get() = contentType

val ChapterPosition.pageNumber: Int get() = position

val ChapterPosition.total: Int get() = totalChaptersCount

val ContentDetails.paragraphs get() = translationParagraphs

val ContentDetails.path: String get() = epubFilePath

/** The user's preferences, where the appearance mode is kept. */
val UserRepository.dataSource get() = prefsDataSource

fun ReadingProgressSyncScheduler.schedule() = invoke()

/** The name analytics reports a placement by. */
val AdPlacement.value: String get() = placementName

suspend operator fun GetChapterDetailsInteractor.invoke(params: GetChapterDetailsInteractor.Params) =
    getChapterDetails(params)

/** The position of a chapter the book has (it is known once the chapter's id is). */
suspend operator fun GetChapterPositionInteractor.invoke(params: GetChapterPositionInteractor.Params): ChapterPosition =
    requireNotNull(getChapterPosition(params)) { "chapter ${params.chapterId} is not in book ${params.bookId}" }
