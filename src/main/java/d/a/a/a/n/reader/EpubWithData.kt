/*
 * Bundles what a reader needs to open one EPUB: its file path, words to highlight keyed by Int,
 * translation paragraphs keyed by String, and optional page parameters, where ExtraParams tells an
 * article page from a book chapter.
 */
package d.a.a.a.n.reader

import app.content.model.TranslationParagraph
import app.content.model.WordWithFormsAndStatus

data class EpubWithData(
    val epubFilePath: String,
    val wordsToHighlight: Map<Int, WordWithFormsAndStatus>,
    val translationParagraphs: Map<String, TranslationParagraph>,
    val extraParams: ExtraParams?,
) {
    /**
     * Each subtype must supply showContentRating; shouldRate only reads it back.
     */
    sealed class ExtraParams {
        abstract val showContentRating: Boolean

        data class ArticleBookParams(
            override val showContentRating: Boolean
        ) : ExtraParams()

        data class ExtraBookParams(
            val hasContinuation: Boolean,
            val contentTitle: String,
            val nextChapterPosition: Int,
            override val showContentRating: Boolean
        ) : ExtraParams() {
            /**
             * The factory maps the book reader's arguments onto the fields one to one, with no
             * conversion.
             */
            companion object {
                /** In the terms the book reader builds it with. */
                operator fun invoke(
                    shouldShowNextChapter: Boolean,
                    subtitle: String,
                    currentPageNumber: Int,
                    showContentRating: Boolean,
                ) = ExtraBookParams(
                    hasContinuation = shouldShowNextChapter,
                    contentTitle = subtitle,
                    nextChapterPosition = currentPageNumber,
                    showContentRating = showContentRating,
                )
            }
        }

        /** Whether the like/dislike buttons end the page. */
        val shouldRate: Boolean get() = showContentRating
    }
}
