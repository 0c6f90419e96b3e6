package app.data.entity.join

/**
 * Same shape as the chapter variant but keyed by contentId; id defaults to null.
 */
data class TranslationParagraphEntity(
    val id: Int? = null,
    val contentId: Int,
    val paragraphId: String,
    val text: String
)
