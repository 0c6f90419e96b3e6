/*
 * Holds one content item's EPUB file path, words with forms and status, translation paragraphs and
 * an optional cfi string.
 */
package app.content.model

data class ContentDetails(
    val id: Int,
    val epubFilePath: String,
    val words: List<WordWithFormsAndStatus>,
    val translationParagraphs: List<TranslationParagraph>,
    val cfi: String?
)
