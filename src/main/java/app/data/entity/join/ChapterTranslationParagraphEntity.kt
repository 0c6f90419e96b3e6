/*
 * Data class holding one paragraph's text for a chapter, keyed by a string paragraph id. The id
 * defaults to null.
 */
package app.data.entity.join

data class ChapterTranslationParagraphEntity(
    @JvmField val id: Int? = null,
    @JvmField val chapterId: Int,
    @JvmField val paragraphId: String,
    @JvmField val text: String
)
