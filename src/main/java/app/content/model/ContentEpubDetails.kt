/*
 * Groups an EPUB URL with two translation URLs, either of which may be null.
 */
package app.content.model

data class ContentEpubDetails(
    val epubUrl: String,
    val translationJsonUrl: String?,
    val translationParagraphsUrl: String?
)
