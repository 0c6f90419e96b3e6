package app.content.model

/**
 * Text of one paragraph, keyed by its paragraph id.
 */
data class TranslationParagraph(
        val paragraphId: String,
        val text: String
)
