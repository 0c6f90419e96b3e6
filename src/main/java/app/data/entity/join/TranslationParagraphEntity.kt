/*
 * Data class holding one paragraph's text for a content id, keyed by a string paragraph id. The id
 * defaults to null.
 */
package app.data.entity.join

data class TranslationParagraphEntity(
    @JvmField val id: Int? = null,
    @JvmField val contentId: Int,
    @JvmField val paragraphId: String,
    @JvmField val text: String
)
