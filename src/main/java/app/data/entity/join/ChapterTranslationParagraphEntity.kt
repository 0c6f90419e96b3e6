package app.data.entity.join

/**
 * Data class equality includes id, so instances with a null id differ from numbered ones.
 */
data class ChapterTranslationParagraphEntity(
    val id: Int? = null,
    val chapterId: Int,
    val paragraphId: String,
    val text: String
)
